/*
 * Tests the turn-on-location page on its two screen classes, driven by the shadow location
 * manager. It checks which title, message, button and image appear when location is fully off or
 * when one provider is off, and what back and the two buttons do. It also checks when the page
 * closes by itself, including on return from settings and when the company's server settings
 * require only network location. setUp turns everything on, and each test switches off just what
 * it needs.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.newdriver.view.TurnOnActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import server.Server;

/** The plain page kind, through the turn-on-location pages. */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {
    private ShadowLocationManager location;

    @Before
    public void setUp() {
        Server.reset();
        // Location and both providers start on, so each test only turns off the part it examines.
        location = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void locationOffPageIsFilledAndItsButtonsWork() {
        // With location off altogether, the page shows the services-off title, the Android tip, a
        // settings button and the location icon.
        location.setLocationEnabled(false);
        ActivityController<DriverTurnOnLocationServicesActivity> c = Robolectric.buildActivity(DriverTurnOnLocationServicesActivity.class).setup();
        DriverTurnOnLocationServicesActivity a = c.get();
        assertEquals(a.getString(R.string.General_LocationServicesOff_Title), text(a, R.id.turn_on_page_title));
        assertEquals(a.getString(R.string.General_LocationServicesOff_Tip_Android), text(a, R.id.turn_on_page_message));
        assertEquals(a.getString(R.string.General_Button_Settings), text(a, R.id.turn_on_page_positive_button));
        // getCreatedFromResId tells which drawable resource the image was set from.
        assertEquals(R.drawable.ic_location, shadowOf(((android.widget.ImageView) a.findViewById(R.id.turn_on_page_image)).getDrawable()).getCreatedFromResId());

        a.onBackPressed();
        // Back does not close the page while location is off.
        assertFalse("back is swallowed", a.isFinishing());

        // The positive button opens the location source settings and leaves the page open, and the
        // negative button closes it.
        a.findViewById(R.id.turn_on_page_positive_button).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.turn_on_page_negative_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void oneSourceOffGivesItsTitleAndAttentionIcon() {
        // With only GPS off, the driver screen shows the GPS-specific inaccurate title and the
        // attention icon. With only network off, TurnOnActivity shows the general inaccurate
        // title.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DriverTurnOnLocationServicesActivity a = Robolectric.buildActivity(DriverTurnOnLocationServicesActivity.class).setup().get();
        assertEquals(a.getString(R.string.General_LocationServicesInaccurate_Title_GPS), text(a, R.id.turn_on_page_title));
        assertEquals(R.drawable.ic_attention, shadowOf(((android.widget.ImageView) a.findViewById(R.id.turn_on_page_image)).getDrawable()).getCreatedFromResId());

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TurnOnActivity plain = Robolectric.buildActivity(TurnOnActivity.class).setup().get();
        assertEquals(plain.getString(R.string.General_LocationServicesInaccurate_Title), text(plain, R.id.turn_on_page_title));
    }

    @Test
    public void pageClosesWhenNothingRequiredIsOff() {
        // With every source on, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(TurnOnActivity.class).setup().get().isFinishing());

        // GPS off, but the company requires only network location (server.json "location").
        Server.set(Server.get().object("location"), "required", new JSONArray().put("LOCATION_BY_NETWORK"));
        // GPS is not among the required sources now, so turning it off still lets the page close.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertTrue(Robolectric.buildActivity(TurnOnActivity.class).setup().get().isFinishing());

        // Coming back from the settings with location still off keeps the page; turned on, it closes.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<TurnOnActivity> c = Robolectric.buildActivity(TurnOnActivity.class).setup();
        assertFalse(c.get().isFinishing());
        // Pausing and stopping stands for leaving to the settings screen. The restart, start and
        // resume after network is back on check the sources again and finish the page.
        c.pause().stop();
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        c.restart().start().resume();
        assertTrue(c.get().isFinishing());
    }
}
