/*
 * Checks the recent jobs list against the fake server's data: jobs grouped under day headers with
 * the newest first, an empty-state text when the server holds no jobs, and the finished-order
 * screen opened from a row. Each test starts from freshly reset server data.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/**
 * The 2000dp-tall screen lets the RecyclerView lay out every row at once, since Screens.texts only
 * reads rows that exist as child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecentJobsTest {
    private Server server;

    @Before
    public void setUp() {
        server = Screens.freshServer();
    }

    @Test
    public void jobsShowNewestFirstUnderTheirDayHeaders() {
        DriverRecentJobsActivity activity = Robolectric.buildActivity(DriverRecentJobsActivity.class).setup().get();
        List<String> texts = Screens.texts(activity.findViewById(R.id.recent_jobs_recycler_view));
        // Texts come in layout order: a day header, then for each job its time, price, pickup name
        // and detail, destination name and area, distance and duration, and status. The later day
        // and the later time come first, and a job with extra stops shows a stop-count line before
        // its destination.
        assertEquals(List.of("Thursday, 17 December 2026",
                "18:05", "12.40 EUR", "Central Station", "Platform side", "12 Harbour Street", "Old Town", "5.2 km · 14 min", "Completed",
                "09:40", "38.00 EUR", "Airport", "Terminal A", "2 drop-offs", "5 Lake Road", "Hillside", "21.7 km · 33 min", "Completed",
                "Wednesday, 16 December 2026",
                "22:10", "0.00 EUR", "3 Mill Lane", "North", "University", "Gate 2", "0 km · 0 min", "Cancelled"), texts);
        assertEquals(View.GONE, activity.findViewById(R.id.recent_jobs_no_orders_text).getVisibility());
    }

    @Test
    public void noJobsShowTheNoOrdersText() {
        // Emptying the server's list before the screen is built makes it load no jobs.
        server.put("recentJobs", new JSONArray());
        DriverRecentJobsActivity activity = Robolectric.buildActivity(DriverRecentJobsActivity.class).setup().get();
        assertEquals(List.of("No orders yet"), Screens.texts(activity.findViewById(R.id.recent_jobs_no_orders_text)));
        assertEquals(View.GONE, activity.findViewById(R.id.recent_jobs_recycler_view).getVisibility());
    }

    @Test
    public void openingAJobShowsTheFinishedOrder() {
        DriverRecentJobsActivity list = Robolectric.buildActivity(DriverRecentJobsActivity.class).setup().get();
        Screens.row(list.findViewById(R.id.recent_jobs_recycler_view), "09:40").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DriverRecentOrderActivity.class.getName(), intent.getComponent().getClassName());
        DriverRecentOrderActivity order = Robolectric.buildActivity(DriverRecentOrderActivity.class, intent).setup().get();
        List<String> texts = Screens.texts(order.findViewById(android.R.id.content));
        // containsAll ignores order. The total is trip plus luggage, 38.00 + 2.50 = 40.50, and the
        // stop that the list shows only as a count is spelt out here between pickup and final
        // destination.
        assertTrue(texts.toString(), texts.containsAll(List.of("Mark Olsen", "Thursday, 17 December 2026, 09:40", "Paid in cash", "40.50 EUR",
                "0.00 EUR", "2.50 EUR", "Trip", "38.00 EUR", "Luggage", "Airport line", "21.7 km · 33 min",
                "Airport, Terminal A", "Park Hotel, Main entrance", "5 Lake Road, Hillside")));
    }
}
