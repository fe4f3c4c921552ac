/* Contract of the recent jobs list (DriverRecentJobsActivity): header rows and job rows. */
package recentjobs;

import controls.MessageTextView;
import controls.ProgressInterface;

import ui.ListInterface;

/**
 * The recent jobs list is made of two row kinds, header rows and job rows, plus a text shown when
 * there are no orders.
 */
public interface RecentJobsController {
    MessageTextView getNoOrdersText();

    ListInterface getRecyclerView();

    /**
     * HEADER rows use HeaderView and JOB rows use JobView.
     */
    enum RecentJobsViewType {
        HEADER, JOB
    }

    interface JobView {
        MessageTextView getTime();

        MessageTextView getPickupLine1();

        MessageTextView getPickupLine2();

        MessageTextView getDropOffLine1();

        MessageTextView getDropOffLine2();

        /**
         * The drop-offs count and its container let a job row show how many drop-offs the job has
         * beyond the first lines.
         */
        MessageTextView getDropOffsCount();

        ProgressInterface getDropOffContainer();

        MessageTextView getCost();

        MessageTextView getDistanceDuration();

        MessageTextView status();
    }

    interface HeaderView {
        MessageTextView getHeader();
    }
}
