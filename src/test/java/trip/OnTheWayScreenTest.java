/*
 * Tests the on-the-way screen of order 7001, which setUp accepts into ON_THE_WAY on a fresh
 * server. Each tap of the swipe button moves the order one status forward and changes which
 * controls are shown. The call, chat, navigate and SOS buttons are checked through the intents the
 * screen starts and the flags it writes to the order. The zoom and traffic controls act on the
 * screen's map fragment.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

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

/** The current order on the way: its statuses, contacts, SOS, navigation and map controls. */
@RunWith(RobolectricTestRunner.class)
public class OnTheWayScreenTest {
    private JSONObject order;

    @Before
    public void setUp() {
        Server.reset();
        // The order object is kept so tests can read the status and flags the screen writes back.
        order = TripOps.acceptOffer("7001", "ON_THE_WAY");
    }

    private static int visibility(DriverOnTheWayActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void swipeMovesTheOrderThroughItsStatusesToPayment() {
        DriverOnTheWayActivity way = Robolectric.buildActivity(DriverOnTheWayActivity.class).setup().get();
        View swipe = way.findViewById(R.id.driver_on_the_way_swipe_button);
        assertEquals("On the way to the passenger", TripChainTest.text(way, R.id.driver_on_the_way_status_text));
        assertEquals("Pick-up at 12:40", TripChainTest.text(way, R.id.driver_on_the_way_pickup_time));
        assertEquals(View.GONE, visibility(way, R.id.driver_on_the_way_taximeter_container));

        // The statuses run ON_THE_WAY, ARRIVED, STARTED, FINISHED, one step for each click.
        swipe.performClick();
        assertEquals("ARRIVED", order.optString("status"));
        assertEquals("Waiting for the passenger", TripChainTest.text(way, R.id.driver_on_the_way_status_text));
        assertEquals(View.VISIBLE, visibility(way, R.id.driver_on_the_way_cancel_button));

        swipe.performClick();
        assertEquals("STARTED", order.optString("status"));
        // Once started, the taximeter shows and both cancel and pickup time hide.
        assertEquals(View.VISIBLE, visibility(way, R.id.driver_on_the_way_taximeter_container));
        assertEquals(View.GONE, visibility(way, R.id.driver_on_the_way_cancel_button));
        assertEquals(View.GONE, visibility(way, R.id.driver_on_the_way_pickup_time_container));
        assertEquals("14.20 EUR", TripChainTest.text(way, R.id.driver_on_the_way_money));

        swipe.performClick();
        assertEquals("FINISHED", order.optString("status"));
        // Finishing closes the screen and starts the payment screen.
        assertTrue(way.isFinishing());
        assertEquals(DriverPaymentActivity.class.getName(), shadowOf(way).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callChatSosAndNavigateReachThePassengerAndTheServer() {
        DriverOnTheWayActivity way = Robolectric.buildActivity(DriverOnTheWayActivity.class).setup().get();
        // The message dot is visible on opening, before the chat has been opened.
        assertEquals(View.VISIBLE, visibility(way, R.id.driver_on_the_way_message_dot));
        way.findViewById(R.id.driver_on_the_way_call_button).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call reads the next
        // started activity.
        Intent call = shadowOf(way).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+37255501234", call.getDataString());
        way.findViewById(R.id.driver_on_the_way_message_button).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(way).getNextStartedActivity().getComponent().getClassName());
        way.findViewById(R.id.driver_on_the_way_navigate_button).performClick();
        // Navigation opens a geo URI at the order's first point, 59.4372,24.7606.
        assertEquals("geo:59.4372,24.7606?q=59.4372,24.7606", shadowOf(way).getNextStartedActivity().getDataString());
        way.findViewById(R.id.sos_round_view).performClick();
        assertTrue(order.optBoolean("sos"));
    }

    @Test
    public void zoomRepeatsWhileHeldAndTrafficToggles() {
        DriverOnTheWayActivity way = Robolectric.buildActivity(DriverOnTheWayActivity.class).setup().get();
        float zoom = way.mapFragment.getZoom();
        View zoomIn = way.findViewById(R.id.driver_on_the_way_zoomInButton);
        long now = SystemClock.uptimeMillis();
        // A held press gives two zoom steps in total: the press down plus the 260 ms hold give
        // both, and the second idle after release adds none.
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(260, TimeUnit.MILLISECONDS);
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(zoom + 2, way.mapFragment.getZoom(), 0.01f);

        way.findViewById(R.id.driver_on_the_way_traffic).performClick();
        // One click leaves traffic on.
        assertTrue(way.mapFragment.googleMap.trafficEnabled);
    }
}
