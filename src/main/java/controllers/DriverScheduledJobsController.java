/*
 * Controller of the scheduled jobs: filter tabs (jobs still open to accept, jobs the driver accepted), the jobs of the
 * chosen tab soonest first under day headers, or the empty text; the "receive jobs when offline" switch; a row's accept
 * button accepts the job in the server, and a row opens the job.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import controls.FieldValueInterface;

import creditinfo.CreditInfoController;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import scheduledjobs.ScheduledJobsController;

/**
 * tab survives tab switches and each showJobs call, and every refresh reads the store's scheduled
 * jobs again.
 */
public class DriverScheduledJobsController extends CreditInfoController<ScheduledJobsController> {
    /** Tab 0: jobs open to accept; tab 1: jobs the driver accepted. */
    private int tab;

    @Override
    public void onCreate() {
        // The tab field is 0 on first creation, so the first tab starts selected.
        view.filterTabsView().setTabs(Arrays.asList(getString(R.string.ScheduledJobs_Tab_Available), getString(R.string.ScheduledJobs_Tab_Accepted)), tab);
        // Switching tabs stores the index and rebuilds the list.
        view.filterTabsView().setOnTabSelectedListener(index -> {
            tab = index;
            showJobs();
        });
        view.offlineSwitch().setValue(store().settings().optBoolean("receiveJobsOffline"));
        // A toggle saves the setting in the store and reflects the new value on the switch.
        view.offlineSwitch().setOnToggleListener(on -> {
            store().setReceiveJobsOffline(on);
            view.offlineSwitch().setValue(on);
        });
        view.emptyMessageView().setValue(getString(R.string.ScheduledJobs_Empty));
    }

    @Override
    public void onStart() {
        showJobs();
    }

    /** The jobs of the chosen tab. */
    static List<JSONObject> filter(JSONArray jobs, int tab) {
        List<JSONObject> shown = new ArrayList<>();
        // false here, while the recent jobs list passes true.
        for (JSONObject job : Jobs.sorted(jobs, false)) {
            if (job.optBoolean("accepted") == (tab == 1)) {
                shown.add(job);
            }
        }
        return shown;
    }

    private void showJobs() {
        List<JSONObject> jobs = filter(store().scheduledJobs(), tab);
        view.emptyMessageView().setVisible(jobs.isEmpty());
        view.jobsListView().setVisible(!jobs.isEmpty());
        view.jobsListView().setItems(Jobs.<ScheduledJobsController.HeaderHolder, ScheduledJobsController.JobItemHolder, ScheduledJobsController.ScheduledJobsViewType>grouped(
                jobs, ScheduledJobsController.ScheduledJobsViewType.HEADER, ScheduledJobsController.ScheduledJobsViewType.JOB,
                (holder, day) -> holder.title().setValue(day), this::bind,
                job -> open(new Intent(activity, DriverScheduledJobActivity.class).putExtra(Jobs.EXTRA_ID, job.optString("id")))));
    }

    private void bind(ScheduledJobsController.JobItemHolder row, JSONObject job) {
        LocalDateTime time = Jobs.time(job);
        // Minutes from now to the job time; toMinutes truncates toward zero, so a job 30 seconds
        // late gives 0 and is not yet overdue.
        long minutes = Duration.between(LocalDateTime.now(), time).toMinutes();
        row.time().setValue(Jobs.clock(job));
        row.time().applyStyle(minutes < 0 ? FieldValueInterface.FieldStyle.Error : FieldValueInterface.FieldStyle.Default);
        // Negative minutes show the overdue text in error style; otherwise hours and minutes, for
        // example 135 minutes as 2 and 15.
        row.timeLeft().setValue(minutes < 0 ? getString(R.string.ScheduledJobs_Overdue)
                : activity.getString(R.string.ScheduledJobs_TimeLeft, minutes / 60, minutes % 60));
        row.pickupLine1().setValue(Jobs.line(job.optJSONArray("pickup"), 0));
        row.pickupLine2().setValue(Jobs.line(job.optJSONArray("pickup"), 1));
        JSONArray dropOffs = Jobs.dropOffs(job);
        row.dropOffContainer().setVisible(dropOffs.length() > 0);
        row.dropOffLine1().setValue(Jobs.line(Jobs.lastDropOff(job), 0));
        row.dropOffLine2().setValue(Jobs.line(Jobs.lastDropOff(job), 1));
        row.dropoffsCount().setVisible(dropOffs.length() > 1);
        row.dropoffsCount().setValue(activity.getString(R.string.Jobs_DropOffsCount, dropOffs.length()));
        // Reset on every bind, so a recycled row never keeps a spinner from an earlier accept.
        row.progress().setVisible(false);
        boolean open = !job.optBoolean("accepted");
        row.acceptButton().setVisible(open);
        row.acceptButton().setValue(getString(R.string.ScheduledJobs_Accept));
        // Accepted rows get no action as well as a hidden button.
        row.acceptButton().setOnClickAction(!open ? null : () -> {
            // The spinner replaces the button, then the store call runs and showJobs rebuilds the
            // list from the store, so a job the store marks accepted leaves the first tab.
            row.acceptButton().setVisible(false);
            row.progress().setVisible(true);
            store().acceptScheduledJob(job.optString("id"));
            showJobs();
        });
    }
}
