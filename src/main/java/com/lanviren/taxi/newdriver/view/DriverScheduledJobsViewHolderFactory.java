/*
 * Bound method reference used by the scheduled-jobs list to create view holders for
 * DriverScheduledJobsActivity. It takes a row type and an inflater function and passes both to
 * Checks.checkParam. It chooses a layout by the type's ordinal, inflates it through the function
 * and returns the matching header or job item holder.
 */
package com.lanviren.taxi.newdriver.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

import scheduledjobs.ScheduledJobsController;

/**
 * Builds the scheduled-jobs list view holders for the DriverScheduledJobsActivity given as
 * receiver. Their layouts are inflated through the supplied inflater function.
 */
public final class DriverScheduledJobsViewHolderFactory extends FunctionReference implements Function2 {
    public DriverScheduledJobsViewHolderFactory(Object receiver) {
        // The arity of 2 and the recorded method name and signature identify this reference to
        // Kotlin reflection, with DriverScheduledJobsActivity as the owner.
        super(2, receiver, DriverScheduledJobsActivity.class, "createJobsViewHolder", "createJobsViewHolder(Lcom/lanviren/taxi/newdriver/controller/scheduledjobs/DriverScheduledJobsView$ViewType;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ScheduledJobsController.ScheduledJobsViewType viewType = (ScheduledJobsController.ScheduledJobsViewType) p1;
        Function1 provider = (Function1) p2;
        Checks.checkParam(viewType, "p0");
        Checks.checkParam(provider, "p1");
        DriverScheduledJobsActivity activity = (DriverScheduledJobsActivity) this.receiver;
        // Throws a NullPointerException if the bound receiver is null.
        Objects.requireNonNull(activity);
        int ordinal = viewType.ordinal();
        RecyclerView.ViewHolder viewHolder;
        // For example, a type with ordinal 1 inflates driver_scheduled_jobs_item and ordinal 0 the
        // header; any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            viewHolder = new DriverScheduledJobsActivity.JobItemViewHolder((View) provider.invoke(R.layout.driver_scheduled_jobs_item));
        } else {
            viewHolder = new DriverScheduledJobsActivity.HeaderViewHolder((View) provider.invoke(R.layout.driver_scheduled_jobs_header));
        }
        return viewHolder;
    }
}
