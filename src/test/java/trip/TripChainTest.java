/*
 * Builds the offer screen under Robolectric, checks its cost and first address, clicks accept, and
 * then builds each later screen with next() from the Intent the screen before it started. Server's
 * order with id 7001 is the state the screens share: its status is read after accept and its
 * rating after the rate button. text() reads a TextView by id, and row() reads the address text of
 * one RecyclerView row.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The offer in server.json taken from the offer screen through the trip to the payment's result and rating. */
@RunWith(RobolectricTestRunner.class)
public class TripChainTest {
    @Before
    public void setUp() {
        // Server is shared by all tests, and this test writes order 7001's status and rating, so
        // it is reset before each test.
        Server.reset();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // The list is measured and laid out by hand because findViewHolderForAdapterPosition finds
        // only holders bound in a layout. A height of 2000 leaves room for row 1, which the
        // on-the-way check reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.driver_address_item_text)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the Intent the previous screen passed to startActivity, as Robolectric records it.
        // The same Intent then builds the next screen, so its extras reach that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void offerAcceptedRunsToPaymentAndRating() {
        DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        assertEquals("14.20 EUR", text(offer, R.id.driver_instant_offer_cost));
        assertEquals("Narva mnt 7, Tallinn", row(offer, R.id.driver_instant_offer_addresses, 0));
        offer.findViewById(R.id.driver_instant_offer_accept_button).performClick();
        assertTrue(offer.isFinishing());
        assertEquals("ON_THE_WAY", Server.get().find("orders", "id", "7001").optString("status"));

        DriverOnTheWayActivity way = next(offer, DriverOnTheWayActivity.class);
        assertEquals("Maria Tamm", text(way, R.id.driver_on_the_way_passenger_name));
        assertEquals("Lennujaama tee 12, Tallinn (Airport)", row(way, R.id.driver_on_the_way_addresses, 1));
        // The test expects three clicks of the swipe button to set the screen finishing and to
        // start the payment screen.
        for (int i = 0; i < 3; i++) {
            way.findViewById(R.id.driver_on_the_way_swipe_button).performClick();
        }
        assertTrue(way.isFinishing());

        DriverPaymentActivity payment = next(way, DriverPaymentActivity.class);
        assertEquals("12.70 EUR", text(payment, R.id.driver_payment_total_text));
        payment.findViewById(R.id.driver_payment_paid_by_cash_button).performClick();

        DriverPaymentStatusActivity status = next(payment, DriverPaymentStatusActivity.class);
        assertEquals("Maria Tamm", text(status, R.id.driver_payment_status_name));
        android.widget.RatingBar stars = status.findViewById(R.id.driver_payment_status_rating_bar);
        stars.setRating(4f);
        // After setRating has set the bar's value, the listener is called directly with fromUser
        // true, as a touch on the bar would report it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        status.findViewById(R.id.driver_payment_status_button_rate).performClick();
        assertEquals(4.0, Server.get().find("orders", "id", "7001").optDouble("rating"), 0.0);
        assertTrue(status.isFinishing());
    }
}
