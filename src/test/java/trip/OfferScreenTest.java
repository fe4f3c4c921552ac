/*
 * Tests the offer screen built from the server's default seeded offer after each reset. The tests
 * check the shown fields, the acceptance countdown and what expiry does on the server, the
 * outside-radius label together with the bid button, and the map's camera and markers.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import model.GeoPoint;
import server.Server;

/** The offer screen: its fields, the acceptance countdown, the bid and the map's camera. */
@RunWith(RobolectricTestRunner.class)
public class OfferScreenTest {
    @Before
    public void setUp() {
        Server.reset();
    }

    @Test
    public void offerShowsItsFieldsAndIsGoneWhenTheCountdownEnds() {
        DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        assertEquals("Two suitcases, please help with loading", TripChainTest.text(offer, R.id.driver_instant_offer_message_text));
        assertEquals("City Taxi", TripChainTest.text(offer, R.id.driver_instant_offer_channel_name));
        assertEquals("Fixed price", TripChainTest.text(offer, R.id.driver_instant_offer_cost_type));
        assertEquals("6 min", TripChainTest.text(offer, R.id.driver_instant_offer_estimation_time));
        assertEquals(View.GONE, offer.findViewById(R.id.driver_instant_offer_outside_radius_text).getVisibility());

        TimeLine countdown = offer.findViewById(R.id.driver_instant_offer_accept_time_line);
        // Half progress after 10 s and finishing after 20 s point to a 20-second acceptance window
        // for the seeded offer.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0.5f, countdown.getProgress(), 0.02f);
        assertFalse(offer.isFinishing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(offer.isFinishing());
        // Expiry removes the offer and creates no order.
        assertEquals(0, Server.get().list("offers").length());
        assertEquals(0, Server.get().list("orders").length());
    }

    @Test
    public void outsideRadiusIsShownAndABidGoesToTheServer() throws Exception {
        // This is the server's own offer object, changed before the screen starts so the screen
        // reads outsideRadius as true; the bid flag is later written back into the same object.
        JSONObject data = Server.get().list("offers").getJSONObject(0);
        data.put("outsideRadius", true);
        DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        assertEquals(View.VISIBLE, offer.findViewById(R.id.driver_instant_offer_outside_radius_text).getVisibility());
        offer.findViewById(R.id.driver_instant_offer_bid_button).performClick();
        assertTrue(data.optBoolean("bid"));
        assertEquals("Bid sent", TripChainTest.text(offer, R.id.driver_instant_offer_bid_button));
    }

    @Test
    public void mapPinsAndFramesTheOffersPointsAndAnimationsEnd() {
        DriverInstantOfferActivity offer = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        DriverMapFragment map = (DriverMapFragment) offer.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // The camera centres on the midpoint of the two points: latitude (59.4372 + 59.4165) / 2 =
        // 59.42685 and longitude (24.7606 + 24.7990) / 2 = 24.7798.
        assertEquals((59.4372 + 59.4165) / 2, map.googleMap.c().target.latitude, 1e-6);
        assertEquals((24.7606 + 24.7990) / 2, map.googleMap.c().target.longitude, 1e-6);
        // One marker for each of the two points.
        assertEquals(2, map.locationOverlay.markers.size());
        assertTrue(map.locationOverlay.markers.values().iterator().next() instanceof maps.MapMarker);
        // The animation completes at once in the test: the target is already set and
        // isAnimatingCamera is false right after the call.
        map.animateToPoint(new GeoPoint(59.5, 24.9));
        assertEquals(59.5, map.googleMap.c().target.latitude, 1e-6);
        assertFalse(map.isAnimatingCamera);
    }
}
