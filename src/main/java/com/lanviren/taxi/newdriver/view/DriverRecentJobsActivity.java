/*
 * Shows the driver's recent jobs as a list, implementing RecentJobsController with a lazily built
 * empty-list text and recycler list. The list adapter chooses row types from RecentJobsViewType
 * and creates holders through DriverRecentJobsViewHolderFactory. Two holder classes fill rows:
 * RecentJobViewHolder exposes a job's time, pickup and drop-off lines, drop-off count, container,
 * cost, distance and duration and status, and RecentJobsHeaderViewHolder exposes a single header
 * text. onCreate skips layout setup if the activity is already finishing.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.ListInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

import formfields.BaseProgressView;
import formfields.BaseTextView;

import mvp.Screen;

import kotlin.jvm.functions.Function0;

import lists.TransactionRecyclerList;

import recentjobs.RecentJobsController;

import swipe.TransactionListAdapter;

import utils.ActivityLayoutUtils;

public final class DriverRecentJobsActivity extends BaseActivity<CreditInfoController, CreditInfoState, Screen.Callback<?>> implements RecentJobsController {

    public static final int initialIndex = 0;

    /**
     * Kotlin lazy builds the wrapper on the first getNoOrdersText call and returns the same
     * instance afterwards.
     */
    public final Lazy noOrdersText = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new BaseTextView<>(DriverRecentJobsActivity.this, R.id.recent_jobs_no_orders_text);
        }
    });

    @Override
    public final MessageTextView getNoOrdersText() {
        return (BaseTextView) noOrdersText.getValue();
    }

    /**
     * Built on first getRecyclerView call, after the content layout exists, and then reused.
     */
    public final Lazy recyclerView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // The adapter receives every RecentJobsViewType value so each row type can map to a
            // holder from the factory; the fourth argument is null here where the payment list
            // passes a divider decoration.
            return new TransactionRecyclerList<>(DriverRecentJobsActivity.this, R.id.recent_jobs_recycler_view,
                    new TransactionListAdapter<>(RecentJobsController.RecentJobsViewType.values(), new DriverRecentJobsViewHolderFactory(DriverRecentJobsActivity.this)),
                    new LinearLayoutManager(DriverRecentJobsActivity.this, RecyclerView.VERTICAL, false), null, 160);
        }
    });

    @Override
    public final ListInterface getRecyclerView() {
        // The Lazy field is untyped, so the value is cast back to TransactionRecyclerList before
        // being returned as a ListInterface.
        return (TransactionRecyclerList) recyclerView.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base class has already finished the activity, the layout and title are not set,
        // which avoids inflating views for a screen that is closing.
        if(isFinishing()) {
            return;
        }

        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_recent_jobs);

        getToolbar().setTitle(getString(R.string.RecentJobs_Title));
    }

    /**
     * Wraps every field of one job row once in the constructor, so binding a recycled row only
     * updates text and never repeats view lookups.
     */
    public static final class RecentJobViewHolder extends RecyclerView.ViewHolder implements RecentJobsController.JobView {

        public final BaseTextView<TextView> timeText;

        public final BaseTextView<TextView> costText;

        public final BaseTextView<TextView> distanceDurationText;

        public final BaseTextView<TextView> statusText;

        public final BaseTextView<TextView> pickupLine1Text;

        public final BaseTextView<TextView> pickupLine2Text;

        public final BaseTextView<TextView> dropOffLine1Text;

        public final BaseTextView<TextView> dropOffLine2Text;

        public final BaseTextView<TextView> dropOffsCountText;

        /**
         * The drop-off block is wrapped as a progress-style view rather than a text, and reaches
         * the presenter as a ProgressInterface.
         */
        public final BaseProgressView<View> dropOffContainer;

        public RecentJobViewHolder(View view) {
            super(view);

            timeText = new BaseTextView<>(view, R.id.recent_jobs_item_time);
            pickupLine1Text = new BaseTextView<>(view, R.id.recent_jobs_item_pickup_line1);
            pickupLine2Text = new BaseTextView<>(view, R.id.recent_jobs_item_pickup_line2);
            dropOffsCountText = new BaseTextView<>(view, R.id.recent_jobs_dropoffs_count);
            dropOffContainer = new BaseProgressView<>(view, R.id.recent_jobs_item_dropOff_container);
            dropOffLine1Text = new BaseTextView<>(view, R.id.recent_jobs_item_dropOff_line1);
            dropOffLine2Text = new BaseTextView<>(view, R.id.recent_jobs_item_dropOff_line2);
            costText = new BaseTextView<>(view, R.id.recent_jobs_item_cost);
            distanceDurationText = new BaseTextView<>(view, R.id.recent_jobs_item_distance_duration);
            statusText = new BaseTextView<>(view, R.id.recent_jobs_item_status);
        }

        @Override
        public final MessageTextView getTime() {
            return timeText;
        }

        @Override
        public final MessageTextView getPickupLine1() {
            return pickupLine1Text;
        }

        @Override
        public final MessageTextView getPickupLine2() {
            return pickupLine2Text;
        }

        @Override
        public final MessageTextView getDropOffLine1() {
            return dropOffLine1Text;
        }

        @Override
        public final MessageTextView getDropOffLine2() {
            return dropOffLine2Text;
        }

        @Override
        public final MessageTextView getDropOffsCount() {
            return dropOffsCountText;
        }

        @Override
        public final ProgressInterface getDropOffContainer() {
            return dropOffContainer;
        }

        @Override
        public final MessageTextView getCost() {
            return costText;
        }

        @Override
        public final MessageTextView getDistanceDuration() {
            return distanceDurationText;
        }

        /**
         * Unlike the other getters, this one is named status, matching the JobView interface.
         */
        @Override
        public final MessageTextView status() {
            return statusText;
        }
    }

    /**
     * Holds the single text shown in a header row of the list.
     */
    public static final class RecentJobsHeaderViewHolder extends RecyclerView.ViewHolder implements RecentJobsController.HeaderView {

        public final BaseTextView<TextView> headerText;

        public RecentJobsHeaderViewHolder(View view) {
            super(view);

            headerText = new BaseTextView<>(view, R.id.recent_jobs_header);
        }

        @Override
        public final MessageTextView getHeader() {
            return headerText;
        }
    }
}
