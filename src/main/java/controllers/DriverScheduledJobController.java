/*
 * Controller of one scheduled job: map, addresses, passenger (call, message), date, cost, time line; slide to accept
 * (kept by the server; then the job shows slide to start and cancel), slide to start (the job becomes the current
 * order), cancel (gives the job back) and "see later" (closes).
 */
package controllers;

import android.content.Intent;
import android.net.Uri;

import addresses.AddressSource;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import creditinfo.CreditInfoController;

import intents.IntentLauncher;

import java.time.ZoneId;
import java.util.List;

import ontheway.OrderStatus;

import org.json.JSONObject;

import scheduledjob.ScheduledJobView;

import utils.ActivityLayoutUtils;

/**
 * Acts as both the view's state and its address source, and both read the same cached job.
 */
public class DriverScheduledJobController extends CreditInfoController<ScheduledJobView>
        implements ScheduledJobView.State, AddressSource {
    /**
     * Cached by job(); it stays null when no scheduled job has the intent's id.
     */
    private JSONObject job;

    @Override
    public List<String> getAddresses() {
        return Jobs.addresses(job());
    }

    private JSONObject job() {
        if (job == null) {
            // Searches the store's scheduled jobs for the id in the Jobs.EXTRA_ID extra, which the
            // scheduled jobs list sets.
            job = Jobs.find(store().scheduledJobs(), activity.getIntent().getStringExtra(Jobs.EXTRA_ID));
        }
        return job;
    }

    @Override
    public void onCreate() {
        JSONObject job = job();
        // An unknown id closes the screen before any view is filled.
        if (job == null) {
            close();
            return;
        }
        String id = job.optString("id");
        JSONObject passenger = job.optJSONObject("passenger");
        // Without a passenger the phone is "", and the passenger block holding the call and
        // message buttons is hidden.
        String phone = passenger == null ? "" : passenger.optString("phone");
        view.passengerInfoContainer().setVisible(passenger != null);
        view.passengerName().setValue(passenger == null ? "" : passenger.optString("name"));
        view.passengerPhoto().setValue(passenger == null ? null : passenger.optString("photo"));
        view.callButton().setValue(getString(R.string.ScheduledJob_Call));
        view.callButton().setOnClickAction(() -> ActivityLayoutUtils.dial(activity, phone));
        view.messageButton().setValue(getString(R.string.ScheduledJob_Message));
        // Builds an smsto: URI for the phone and passes the no-app string resource for the case
        // where no app can send it.
        view.messageButton().setOnClickAction(() -> IntentLauncher.startActivityOrNotify(activity,
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)), R.string.ScheduledJob_NoAppToSendMessage));
        view.messageText().setValue(job.optString("message"));
        // A job without a message hides that text.
        view.messageText().setVisible(!job.optString("message").isEmpty());
        view.channelInfo().setValue(job.optString("channel"));
        view.date().setValue(Jobs.day(job) + ", " + Jobs.clock(job));
        // Shows the device's default zone id, such as "Europe/Berlin".
        view.localTimeHint().setValue(activity.getString(R.string.ScheduledJob_LocalTime, ZoneId.systemDefault().getId()));
        view.cost().setValue(job.optString("cost"));
        view.costType().setValue(job.optString("costType"));
        view.timeLine().setVisible(true);
        view.seeLaterButton().setValue(getString(R.string.ScheduledJob_SeeLater));
        view.seeLaterButton().setOnClickAction(this::close);
        view.acceptAction().setValue(getString(R.string.ScheduledJob_SlideToAccept));
        // Accepting calls the store, shows a notice, and switches the controls at once without
        // reloading the job.
        view.acceptAction().setOnClickAction(() -> {
            store().acceptScheduledJob(id);
            view.showInfo(getString(R.string.ScheduledJob_Accepted));
            showAccepted(true);
        });
        view.startAction().setValue(getString(R.string.ScheduledJob_SlideToStart));
        view.startAction().setOnClickAction(() -> {
            // Starting passes the ON_THE_WAY status name, opens the on-the-way screen and closes
            // this one.
            store().startScheduledJob(id, OrderStatus.ON_THE_WAY.name());
            open(DriverOnTheWayActivity.class);
            close();
        });
        view.cancelButton().setValue(getString(R.string.ScheduledJob_Cancel));
        view.cancelButton().setOnClickAction(() -> {
            store().cancelScheduledJob(id);
            close();
        });
        // The job's "accepted" flag picks the initial controls; a missing flag counts as not
        // accepted.
        showAccepted(job.optBoolean("accepted"));
        view.updateAddresses();
        view.subscribeMap(map -> Jobs.showPickup(map, job));
    }

    /**
     * The accept slider is shown exclusively with the start slider and cancel button.
     */
    private void showAccepted(boolean accepted) {
        view.acceptAction().setVisible(!accepted);
        view.startAction().setVisible(accepted);
        view.cancelButton().setVisible(accepted);
    }
}
