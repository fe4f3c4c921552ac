/*
 * Tests the floating offer bubble shown over other apps. setUp resets the server to a single offer
 * 8001 with three addresses and outsideRadius set, grants overlay permission and turns on the
 * bubble switch in the floating-button screen. backgroundOffer starts the offer screen, checks
 * that no bubble exists while it is in front, then pauses and stops it. bubble finds the overlay
 * among the window manager's views by its container id.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.TimeUnit;

import server.Server;

/** The floating offer bubble: the open offer over other apps while the offer screen is in the background. */
@RunWith(RobolectricTestRunner.class)
public class OfferBubbleTest {
    @Before
    public void setUp() throws Exception {
        Server.reset();
        // org.json parses the unquoted keys and single-quoted strings; each value reappears in the
        // bubble assertions below.
        Server.get().put("offers", new JSONArray().put(new JSONObject("{id:'8001', channel:'Night Line', cost:'9.90 EUR',"
                + " costType:'Meter', estimationMinutes:3, arrivalDistance:'0.8 km', acceptSeconds:30, outsideRadius:true,"
                + " message:'Gate 2', addresses:['Pikk 1', 'Lai 5', 'Sadama 25'], points:[]}")));
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(DriverFloatingButtonActivity.class).setup().get().bubbleSwitch.getValue().setChecked(true);
    }

    static View bubble() {
        Object windows = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Returns the first attached window holding the offer container, or null when none exists;
        // the tests use null to show the bubble is absent.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view.findViewById(R.id.bubble_offer_container) != null) return view;
        }
        return null;
    }

    static String text(View bubble, int id) {
        return ((TextView) bubble.findViewById(id)).getText().toString();
    }

    static void touch(View view, int action, float x) {
        // Only x varies; y stays at 10 and downTime is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    static ActivityController<DriverInstantOfferActivity> backgroundOffer() {
        ActivityController<DriverInstantOfferActivity> screen = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup();
        assertNull(bubble());
        return screen.pause().stop();
    }

    @Test
    public void offerInTheBackgroundFloatsInTheBubbleAndASlideAcceptsIt() {
        ActivityController<DriverInstantOfferActivity> screen = backgroundOffer();
        View bubble = bubble();
        assertEquals("Night Line", text(bubble, R.id.bubble_channel_name));
        assertEquals("9.90 EUR", text(bubble, R.id.bubble_cost));
        assertEquals("Meter", text(bubble, R.id.bubble_cost_type));
        // estimationMinutes 3 is shown as "3 min".
        assertEquals("3 min", text(bubble, R.id.bubble_estimation_arrival_time));
        assertEquals("0.8 km", text(bubble, R.id.bubble_estimation_arrival_distance));
        assertEquals("Pikk 1", text(bubble, R.id.bubble_pickup_text));
        assertEquals("Lai 5", text(bubble, R.id.bubble_stop_text));
        assertEquals("Sadama 25", text(bubble, R.id.bubble_dropoff_text));
        assertEquals("Gate 2", text(bubble, R.id.bubble_notes_text));
        assertEquals("Outside your radius", text(bubble, R.id.bubble_out_of_working_radius_text));
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.bubble_out_of_working_radius_text).getVisibility());
        // 15 of the offer's 30 acceptSeconds have passed, so the timeline stands at 0.5 within
        // 0.02.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(0.5f, ((TimeLine) bubble.findViewById(R.id.bubble_timeline)).getProgress(), 0.02f);

        // A tap on the offer brings the offer screen back, and the bubble goes while it is in front.
        View container = bubble.findViewById(R.id.bubble_offer_container);
        touch(container, MotionEvent.ACTION_DOWN, 10);
        touch(container, MotionEvent.ACTION_UP, 10);
        DriverInstantOfferActivity offer = screen.get();
        assertEquals(DriverInstantOfferActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        // Restarting brings the screen to the front, which removes the bubble; pausing and
        // stopping it again brings the bubble back for the slide.
        screen.restart();
        assertNull(bubble());
        screen.pause().stop();

        View slider = bubble().findViewById(R.id.bubble_accept);
        // A press at x 0 dragged to x 2000 and released there counts as accepting.
        touch(slider, MotionEvent.ACTION_DOWN, 0);
        touch(slider, MotionEvent.ACTION_MOVE, 2000);
        touch(slider, MotionEvent.ACTION_UP, 2000);
        assertNull(bubble());
        assertTrue(offer.isFinishing());
        // Accepting creates order 8001 on the server with status ON_THE_WAY and finishes the offer
        // screen.
        assertEquals("ON_THE_WAY", Server.get().find("orders", "id", "8001").optString("status"));
        TripChainTest.next(offer, DriverOnTheWayActivity.class);
    }

    @Test
    public void rejectOrRunningOutDropsTheOfferAndTheBubble() throws Exception {
        DriverInstantOfferActivity offer = backgroundOffer().get();
        bubble().findViewById(R.id.bubble_reject).performClick();
        assertNull(bubble());
        assertTrue(offer.isFinishing());
        assertEquals(0, Server.get().list("offers").length());
        assertEquals(0, Server.get().list("orders").length());

        // setUp runs again to reset the server, permission and switch for the timeout case.
        setUp();
        offer = backgroundOffer().get();
        // 30 seconds equals acceptSeconds, so the countdown runs out with no user action.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(bubble());
        assertTrue(offer.isFinishing());
        assertEquals(0, Server.get().list("offers").length());
    }

    @Test
    public void noBubbleWhenSwitchedOffOrWithoutTheOverlayPermission() {
        // Each condition alone suppresses the bubble: first the permission is off, then only the
        // switch.
        ShadowSettings.setCanDrawOverlays(false);
        backgroundOffer();
        assertNull(bubble());

        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(DriverFloatingButtonActivity.class).setup().get().bubbleSwitch.getValue().setChecked(false);
        backgroundOffer();
        assertNull(bubble());
    }
}
