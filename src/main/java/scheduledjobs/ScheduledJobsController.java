/* Contract of the scheduled jobs list (DriverScheduledJobsActivity). */
package scheduledjobs;

import com.lanviren.taxi.newdriver.view.FilterTabsView;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;
import controls.ToggleInterface;

import lists.SectionedData;

import controls.FieldValueInterface;

import ui.ListInterface;

/**
 * The scheduled jobs list: an offline switch, filter tabs, a sectioned list of header and job
 * rows, and a text for an empty list.
 */
public interface ScheduledJobsController {
    ToggleInterface offlineSwitch();

    FilterTabsView filterTabsView();

    /**
     * The list's data is sectioned: header holders title each section and job holders show its
     * jobs, told apart by ScheduledJobsViewType.
     */
    ListInterface<SectionedData<HeaderHolder, JobItemHolder, ScheduledJobsViewType>> jobsListView();

    MessageTextView emptyMessageView();

    enum ScheduledJobsViewType {
        HEADER, JOB
    }

    interface HeaderHolder {
        MessageTextView title();
    }

    /**
     * Each job row carries its own progress control and accept button, so a single job can be
     * accepted from the list.
     */
    interface JobItemHolder {
        FieldValueInterface time();

        MessageTextView timeLeft();

        MessageTextView pickupLine1();

        MessageTextView pickupLine2();

        MessageTextView dropoffsCount();

        MessageTextView dropOffLine1();

        MessageTextView dropOffLine2();

        ProgressInterface dropOffContainer();

        ProgressInterface progress();

        ButtonInterface acceptButton();
    }
}
