/*
 * Drives the scheduled jobs list and the single scheduled job screen against the fake server. The
 * list has two tabs: index 0 holds jobs not yet accepted and index 1 holds accepted ones, each
 * grouped under day headers. Accepting, cancelling or starting a job writes to the server's
 * scheduledJobs and orders, and the tests read those entries back by id. Helpers build the list,
 * read its row texts, switch tabs and open one job by id.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/**
 * The tall screen lets every row be laid out, so Screens.texts can see all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScheduledJobsTest {
    private Server server;

    @Before
    public void setUp() {
        // Each test gets fresh data because several tests change the accepted flags.
        server = Screens.freshServer();
    }

    private static DriverScheduledJobsActivity list() {
        return Robolectric.buildActivity(DriverScheduledJobsActivity.class).setup().get();
    }

    private static List<String> rows(DriverScheduledJobsActivity activity) {
        return Screens.texts(activity.findViewById(R.id.scheduled_jobs_recycler_view));
    }

    private static void selectTab(DriverScheduledJobsActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.scheduled_jobs_tabs)).getTabAt(index).select();
    }

    /**
     * The jobId extra selects the server job the screen shows. Robolectric builds the class passed
     * to buildActivity, so the package given to setClassName plays no part in these asserts.
     */
    private DriverScheduledJobActivity job(String id) {
        Intent intent = new Intent().putExtra("jobId", id);
        return Robolectric.buildActivity(DriverScheduledJobActivity.class, intent.setClassName("x", DriverScheduledJobActivity.class.getName())).setup().get();
    }

    @Test
    public void tabsFilterOpenAndAcceptedJobsSoonestFirstUnderDayHeaders() {
        DriverScheduledJobsActivity activity = list();
        List<String> open = rows(activity);
        assertEquals("Sunday, 20 December 2026", open.get(0));
        // The index checks pin the grouping: 08:30 sits under the first day's header and 07:15
        // under the next day's. 14:00, already accepted, is kept off this tab.
        assertTrue(open.indexOf("08:30") < open.indexOf("Monday, 21 December 2026"));
        assertTrue(open.indexOf("Monday, 21 December 2026") < open.indexOf("07:15"));
        assertFalse(open.contains("14:00"));
        selectTab(activity, 1);
        List<String> accepted = rows(activity);
        assertTrue(accepted.contains("14:00"));
        assertFalse(accepted.contains("08:30") || accepted.contains("07:15"));
    }

    @Test
    public void aTabWithoutJobsShowsTheEmptyText() throws Exception {
        // In fresh data the 14:00 job s2 is the only accepted one, so clearing its flag before the
        // list loads leaves tab 1 empty.
        server.find("scheduledJobs", "id", "s2").put("accepted", false);
        DriverScheduledJobsActivity activity = list();
        selectTab(activity, 1);
        View empty = activity.findViewById(R.id.scheduled_jobs_no_elements_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(List.of("No scheduled jobs"), Screens.texts(empty));
        assertEquals(View.GONE, activity.findViewById(R.id.scheduled_jobs_recycler_view).getVisibility());
    }

    @Test
    public void offlineSwitchIsOnScreenUnderTheFirstTabAndSavedInTheServer() {
        DriverScheduledJobsActivity activity = list();
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.scheduled_jobs_tabs)).getSelectedTabPosition());
        // An app bar at top 0 is not collapsed, so the switch under the first tab is on screen.
        assertEquals(0, activity.findViewById(R.id.appbar).getTop());
        SwitchCompat offline = activity.findViewById(R.id.scheduled_jobs_receive_jobs_when_offline);
        offline.performClick();
        // A single click must leave the flag set in the server's settings object.
        assertTrue(server.object("settings").optBoolean("receiveJobsOffline"));
    }

    @Test
    public void acceptingFromTheListMovesTheJobToTheAcceptedTab() {
        DriverScheduledJobsActivity activity = list();
        Screens.row(activity.findViewById(R.id.scheduled_jobs_recycler_view), "08:30").findViewById(R.id.scheduled_jobs_item_accept_button).performClick();
        assertTrue(server.find("scheduledJobs", "id", "s1").optBoolean("accepted"));
        // Rows are read again without reopening the screen, so accepting must refresh the open
        // list.
        assertFalse(rows(activity).contains("08:30"));
        selectTab(activity, 1);
        assertTrue(rows(activity).contains("08:30"));
    }

    @Test
    public void jobAcceptedOnItsScreenIsKeptAndShownUnderAccepted() {
        DriverScheduledJobsActivity activity = list();
        Screens.row(activity.findViewById(R.id.scheduled_jobs_recycler_view), "07:15").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building from the captured intent carries the row's job id to the detail screen.
        DriverScheduledJobActivity job = Robolectric.buildActivity(DriverScheduledJobActivity.class, intent).setup().get();
        assertTrue(Screens.texts(job.findViewById(android.R.id.content)).containsAll(List.of("Eva Lind", "15.20 EUR", "Fixed price",
                "Monday, 21 December 2026, 07:15", "City dispatch", "3 Mill Lane, North", "University, Gate 2")));
        // Before acceptance the cancel button is hidden; accepting swaps the accept button for the
        // start widget.
        assertEquals(View.GONE, job.findViewById(R.id.driver_offer_details_cancel_button).getVisibility());
        job.findViewById(R.id.driver_scheduled_job_accept_button).performClick();
        assertTrue(server.find("scheduledJobs", "id", "s3").optBoolean("accepted"));
        assertEquals(View.VISIBLE, job.findViewById(R.id.driver_scheduled_job_start_widget).getVisibility());
        assertEquals(View.GONE, job.findViewById(R.id.driver_scheduled_job_accept_button).getVisibility());
        // A newly built list reads from the server, which shows the acceptance was stored and not
        // just displayed.
        DriverScheduledJobsActivity reopened = list();
        selectTab(reopened, 1);
        assertTrue(rows(reopened).contains("07:15"));
    }

    @Test
    public void passengerCallAndMessage() {
        DriverScheduledJobActivity job = job("s1");
        job.findViewById(R.id.driver_offer_details_call_button).performClick();
        assertEquals("tel:+3725550101", shadowOf(job).getNextStartedActivity().getDataString());
        job.findViewById(R.id.driver_offer_details_message_button).performClick();
        // The message button opens an SMS compose intent to the same number the call button dials.
        Intent message = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:+3725550101", message.getDataString());
    }

    @Test
    public void slideToStartMakesTheJobTheCurrentOrder() {
        DriverScheduledJobActivity job = job("s2");
        job.findViewById(R.id.driver_scheduled_job_start_widget).performClick();
        // The started job becomes the order whose current flag is true and keeps the job's id. The
        // job screen finishes after handing over to the on-the-way screen.
        JSONObject order = server.find("orders", "current", true);
        assertEquals("s2", order.optString("id"));
        assertEquals(DriverOnTheWayActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        assertTrue(job.isFinishing());
    }

    @Test
    public void cancelGivesTheJobBackAndSeeLaterCloses() {
        DriverScheduledJobActivity job = job("s2");
        job.findViewById(R.id.driver_offer_details_cancel_button).performClick();
        // Cancelling clears s2's accepted flag and closes the screen. See later closes s1's screen
        // but leaves its flag false.
        assertFalse(server.find("scheduledJobs", "id", "s2").optBoolean("accepted"));
        assertTrue(job.isFinishing());
        DriverScheduledJobActivity later = job("s1");
        later.findViewById(R.id.driver_scheduled_job_see_later_button).performClick();
        assertTrue(later.isFinishing());
        assertFalse(server.find("scheduledJobs", "id", "s1").optBoolean("accepted"));
    }
}
