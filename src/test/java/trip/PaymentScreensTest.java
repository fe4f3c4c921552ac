/*
 * Tests the payment screen and the payment result screen for order 7001, which setUp accepts into
 * FINISHED on a fresh server. setUp also keeps the order and its payment object, and tests change
 * them before an activity starts so the screen reads the new values. The tests cover the cash and
 * terminal path with a terminal error, the card path ending in PAID, and a failed result shown
 * without rating.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Server;
import server.TripOps;

/** The payment choices of each payment type, the waiting and error texts, and the payment result screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    private JSONObject order;
    private JSONObject payment;

    @Before
    public void setUp() {
        Server.reset();
        order = TripOps.acceptOffer("7001", "FINISHED");
        // Unless a test changes the type, the payment shows cash and terminal buttons, as the
        // first test relies on.
        payment = order.optJSONObject("payment");
    }

    @Test
    public void cashOrderOffersCashAndTerminalAndShowsTheTerminalsError() throws Exception {
        // The error is set before the screen starts; the terminal path reports it after its wait.
        payment.put("terminalError", "The terminal declined the card");
        DriverPaymentActivity pay = Robolectric.buildActivity(DriverPaymentActivity.class).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.driver_payment_paid_by_cash_button).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.driver_payment_confirm_button).getVisibility());
        assertEquals("Trip cost 14.20 EUR", TripChainTest.text(pay, R.id.driver_payment_trip_cost));
        assertEquals("Discount -1.50 EUR", TripChainTest.text(pay, R.id.driver_payment_discount));
        // Discount is shown while the extra line stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.driver_payment_extra).getVisibility());
        pay.findViewById(R.id.driver_payment_show_details_arrow).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.driver_payment_details_list).getVisibility());

        pay.findViewById(R.id.driver_payment_paid_by_terminal_button).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.driver_payment_status_wait).getVisibility());
        // After 2 s the wait indicator hides, the error text shows, the order's paymentStatus is
        // FAILED and the screen stays open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, pay.findViewById(R.id.driver_payment_status_wait).getVisibility());
        assertEquals("The terminal declined the card", TripChainTest.text(pay, R.id.driver_payment_status_error));
        assertEquals("FAILED", order.optString("paymentStatus"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void cardOrderIsConfirmedAndPaid() throws Exception {
        // A CARD payment hides the cash button and is paid through the confirm button.
        payment.put("type", "CARD");
        DriverPaymentActivity pay = Robolectric.buildActivity(DriverPaymentActivity.class).setup().get();
        assertEquals(View.GONE, pay.findViewById(R.id.driver_payment_paid_by_cash_button).getVisibility());
        pay.findViewById(R.id.driver_payment_confirm_button).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("PAID", order.optString("paymentStatus"));
        // A paid order moves on to the payment result screen.
        assertEquals(DriverPaymentStatusActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedPaymentShowsTheErrorWithoutRating() throws Exception {
        // FAILED is set on the order before the result screen starts.
        order.put("paymentStatus", "FAILED");
        DriverPaymentStatusActivity status = Robolectric.buildActivity(DriverPaymentStatusActivity.class).setup().get();
        assertEquals("Payment failed", TripChainTest.text(status, R.id.driver_payment_status_status));
        // The rate button is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, status.findViewById(R.id.driver_payment_status_button_rate).getVisibility());
    }
}
