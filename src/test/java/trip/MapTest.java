/*
 * Tests the map fragment under the offer and job screens. setUp resets the server, starts
 * DriverInstantOfferActivity and takes its DriverMapFragment by R.id.map_fragment. The tests check
 * that the camera fits the real laid-out map, that touches dispatched through the activity reach
 * the presenter's userInteraction and cameraMoves streams, and that the my-location button moves
 * to and follows simulated GPS fixes. The presenter is reached through the fragment's camera
 * listener.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import controllers.TripPoints;
import model.GeoBounds;
import model.GeoPoint;
import presentation.MapPresenter;
import presentation.PresenterCameraListener;
import server.Server;

/** The map under the trip screens: the camera on the map's real size, gestures and the my-location button. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private DriverInstantOfferActivity offer;
    private DriverMapFragment map;

    @Before
    public void setUp() {
        Server.reset();
        offer = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        map = map(offer);
    }

    private static DriverMapFragment map(Activity a) {
        return (DriverMapFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }

    /**
     * Throws ClassCastException if the fragment's cameraListener is not a PresenterCameraListener.
     */
    private MapPresenter presenter() {
        return ((PresenterCameraListener) map.cameraListener).presenter;
    }

    /**
     * A point counts as shown when it lies within half a span of the centre on each axis, edges
     * included. With centre latitude 59.43 and latSpan 0.02, any latitude from 59.42 to 59.44
     * passes.
     */
    private static void assertShows(GeoBounds shown, GeoPoint p) {
        assertTrue(Math.abs(p.latitude - shown.center.latitude) <= shown.size.latSpan / 2);
        assertTrue(Math.abs(p.longitude - shown.center.longitude) <= shown.size.lngSpan / 2);
    }

    @Test
    public void cameraFitsTheOffersPointsOnTheLaidOutMapAndShowsAJobsPickupAtStreetZoom() throws Exception {
        // A non-zero map size shows the camera was fitted after the map was laid out, not on an
        // empty view.
        assertTrue(map.googleMap.width > 0 && map.googleMap.height > 0);
        assertTrue(map.getZoom() >= 12);
        // Every point of the first seeded offer must fall inside the visible bounds.
        for (GeoPoint p : TripPoints.points(Server.get().list("offers").getJSONObject(0))) {
            assertShows(map.getVisibleBounds(), p);
        }

        Intent intent = new Intent().putExtra("jobId", "s1").setClassName("x", DriverScheduledJobActivity.class.getName());
        // The job screen gets its jobId "s1" through the explicit intent; its map must show the
        // pickup at street zoom with one marker.
        DriverMapFragment job = map(Robolectric.buildActivity(DriverScheduledJobActivity.class, intent).setup().get());
        assertTrue(job.getZoom() >= 14);
        assertShows(job.getVisibleBounds(), new GeoPoint(59.437, 24.745));
        assertEquals(1, job.locationOverlay.markers.size());
    }

    @Test
    public void dragOverTheMapStopsTheFollowingAndReachesThePresenter() {
        MapPresenter presenter = presenter();
        // Following is switched on first so the drag can be seen turning it off.
        presenter.follow(new GeoPoint(59.43, 24.75));
        List<Boolean> touching = new ArrayList<>();
        List<MapPresenter.CameraMoveEvent> moves = new ArrayList<>();
        presenter.userInteraction.subscribe(touching::add);
        presenter.cameraMoves.subscribe(moves::add);
        int[] at = new int[2];
        map.getView().getLocationInWindow(at);
        // Window coordinates of the map's centre, because the activity routes dispatched events by
        // window position.
        float x = at[0] + map.getView().getWidth() / 2f, y = at[1] + map.getView().getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y);
        touch(MotionEvent.ACTION_MOVE, x + 60, y + 10);
        assertTrue(presenter.userInteracting);
        assertFalse(presenter.isFollowing);
        touch(MotionEvent.ACTION_UP, x + 60, y + 10);
        assertFalse(presenter.userInteracting);
        // Exactly one true while dragging and one false on release, with no repeats.
        assertEquals(List.of(true, false), touching);
        // A drag yields at least two camera moves, the first flagged as panning.
        assertTrue(moves.size() >= 2 && moves.get(0).isPanning);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        offer.dispatchTouchEvent(event);
        // As the framework does: the next obtain may hand back this very object.
        event.recycle();
    }

    @Test
    public void myLocationTapMovesTheCameraToTheSetPositionAndFollowsIt() {
        LocationManager manager = offer.getSystemService(LocationManager.class);
        // A fix is present before the tap so the button has a position to move to.
        shadowOf(manager).simulateLocation(location(59.44, 24.75));
        ImageView button = offer.findViewById(R.id.driver_instant_offer_my_location);
        // Drawables are compared by the resource id they were created from, so the icon swap is
        // checked without any pixels.
        assertEquals(R.drawable.ic_location_off_a, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        assertEquals(59.44, map.googleMap.c().target.latitude, 1e-9);
        assertEquals(24.75, map.googleMap.c().target.longitude, 1e-9);
        assertTrue(presenter().isFollowing);
        assertEquals(R.drawable.ic_location_on_a, shadowOf(button.getDrawable()).getCreatedFromResId());

        shadowOf(manager).simulateLocation(location(59.45, 24.77));
        // The second fix arrives through the main looper; because following is on, the camera
        // target moves with it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(59.45, map.googleMap.c().target.latitude, 1e-9);
        assertEquals(24.77, map.googleMap.c().target.longitude, 1e-9);
    }

    private static Location location(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        // The fix carries the current time rather than zero.
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
