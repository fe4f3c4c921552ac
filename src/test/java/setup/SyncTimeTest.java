/*
 * Drives the time-sync activity under Robolectric and checks which message and views it shows when
 * the device's clock and default time zone are compared with the Server's values. Each test starts
 * from a reset Server and a Tallinn default zone, then builds the activity with setup(), so the
 * check runs while the activity is being created. To force the incorrect paths, tests change the
 * zone or the Server's syncTime offset before building. The default zone belongs to the whole JVM,
 * so tearDown restores the saved one and later test classes are not affected.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The device time check against the server's clock and time zone (Europe/Tallinn in the JSON). */
@RunWith(RobolectricTestRunner.class)
public class SyncTimeTest {
    /**
     * Captured when the test instance is built, before setUp changes the zone, so tearDown can put
     * back the JVM-wide default.
     */
    private final TimeZone original = TimeZone.getDefault();

    @Before
    public void setUp() {
        Server.reset();
        // Matches the Server's zone, so the baseline test sees a correct setup; a test that needs
        // a mismatch overrides it before building the activity.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Tallinn"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(original);
    }

    /**
     * Reads a view's text as a plain String; if the id does not belong to a TextView, the cast
     * throws ClassCastException.
     */
    private static String text(DriverSyncTimeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(DriverSyncTimeActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightTimeAndZoneAreReportedCorrect() {
        DriverSyncTimeActivity a = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().get();
        assertEquals(a.getString(R.string.SyncTime_Correct), text(a, R.id.sync_time_message));
        assertEquals(View.GONE, visibility(a, R.id.sync_time_working));
        assertEquals(View.GONE, visibility(a, R.id.sync_time_button_settings));
        assertEquals(View.GONE, visibility(a, R.id.sync_time_incorrect_timezone));
    }

    @Test
    public void wrongZoneShowsBothZonesAndSettingsOpenDateSettings() {
        // Set before buildActivity, so the zone check that runs during creation sees the mismatch.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DriverSyncTimeActivity a = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().get();
        assertEquals(a.getString(R.string.SyncTime_Incorrect), text(a, R.id.sync_time_message));
        assertEquals("Correct time zone: Europe/Tallinn", text(a, R.id.sync_time_correct_timezone));
        assertEquals("Time zone of this device: America/New_York", text(a, R.id.sync_time_incorrect_timezone));
        a.findViewById(R.id.sync_time_button_settings).performClick();
        // The settings button must launch the system date settings screen; getNextStartedActivity
        // returns the recorded intent and removes it from the queue.
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void wrongClockIsShownAndVerifyAgainChecksAnew() {
        // An offset of 3600 seconds puts the server clock an hour away from the device's while the
        // zone still matches, so only the correct-time row is shown.
        Server.set(Server.get().object("syncTime"), "offsetSeconds", 3600);
        DriverSyncTimeActivity a = Robolectric.buildActivity(DriverSyncTimeActivity.class).setup().get();
        assertEquals(a.getString(R.string.SyncTime_Incorrect), text(a, R.id.sync_time_message));
        assertEquals(View.VISIBLE, visibility(a, R.id.sync_time_correct_time));
        assertEquals(View.GONE, visibility(a, R.id.sync_time_correct_timezone));
        // Setting the offset back to zero and then pressing verify again shows that the activity
        // checks anew rather than keeping its first result.
        Server.set(Server.get().object("syncTime"), "offsetSeconds", 0);
        a.findViewById(R.id.sync_time_button_verify_again).performClick();
        assertEquals(a.getString(R.string.SyncTime_Correct), text(a, R.id.sync_time_message));
    }
}
