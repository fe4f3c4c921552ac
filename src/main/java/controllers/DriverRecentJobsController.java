/* Controller of the recent jobs: the finished jobs, newest first under day headers, or the "no orders" text; a job opens its details. */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import creditinfo.CreditInfoController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import recentjobs.RecentJobsController;

/**
 * Reads the store's recent jobs once in onCreate and renders them as a grouped list.
 */
public class DriverRecentJobsController extends CreditInfoController<RecentJobsController> {
    @Override
    public void onCreate() {
        // The second argument is true here, while the scheduled jobs list passes false.
        List<JSONObject> jobs = Jobs.sorted(store().recentJobs(), true);
        view.getNoOrdersText().setValue(getString(R.string.RecentJobs_NoOrders));
        // The empty text and the list are shown exclusively: exactly one is visible.
        view.getNoOrdersText().setVisible(jobs.isEmpty());
        view.getRecyclerView().setVisible(!jobs.isEmpty());
        // grouped mixes day header items with job items; headers get their day text, jobs are
        // filled by bind, and a tap opens the order details with the job's id under Jobs.EXTRA_ID.
        view.getRecyclerView().setItems(Jobs.<RecentJobsController.HeaderView, RecentJobsController.JobView, RecentJobsController.RecentJobsViewType>grouped(
                jobs, RecentJobsController.RecentJobsViewType.HEADER, RecentJobsController.RecentJobsViewType.JOB,
                (holder, day) -> holder.getHeader().setValue(day), this::bind,
                job -> open(new Intent(activity, DriverRecentOrderActivity.class).putExtra(Jobs.EXTRA_ID, job.optString("id")))));
    }

    private void bind(RecentJobsController.JobView row, JSONObject job) {
        row.getTime().setValue(Jobs.clock(job));
        row.getPickupLine1().setValue(Jobs.line(job.optJSONArray("pickup"), 0));
        row.getPickupLine2().setValue(Jobs.line(job.optJSONArray("pickup"), 1));
        JSONArray dropOffs = Jobs.dropOffs(job);
        // The drop-off block shows only when there is at least one drop-off.
        row.getDropOffContainer().setVisible(dropOffs.length() > 0);
        row.getDropOffLine1().setValue(Jobs.line(Jobs.lastDropOff(job), 0));
        row.getDropOffLine2().setValue(Jobs.line(Jobs.lastDropOff(job), 1));
        // The count shows only for two or more drop-offs, for example 3 drop-offs show a count of
        // 3; the text is set even while hidden.
        row.getDropOffsCount().setVisible(dropOffs.length() > 1);
        row.getDropOffsCount().setValue(activity.getString(R.string.Jobs_DropOffsCount, dropOffs.length()));
        row.getCost().setValue(job.optString("cost"));
        // Distance and duration are joined with " · "; if both are missing the row shows just " ·
        // ".
        row.getDistanceDuration().setValue(job.optString("distance") + " · " + job.optString("duration"));
        row.status().setValue(job.optString("status"));
    }
}
