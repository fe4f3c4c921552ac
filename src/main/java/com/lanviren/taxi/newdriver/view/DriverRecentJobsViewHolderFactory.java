/*
 * Kotlin-style bound method reference that the recent-jobs list calls to build a view holder for a
 * row type. invoke casts its two arguments and passes them to Checks.checkParam. It then picks the
 * header or item layout by the enum ordinal and has the supplied function inflate it. The
 * resulting view is wrapped in the matching holder class nested in DriverRecentJobsActivity.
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

import recentjobs.RecentJobsController;

/**
 * Builds the recent-jobs list view holders for the DriverRecentJobsActivity given as receiver.
 * Each holder's layout is inflated through the inflater function passed to invoke.
 */
public final class DriverRecentJobsViewHolderFactory extends FunctionReference implements Function2 {
    public DriverRecentJobsViewHolderFactory(Object receiver) {
        // Arity 2 matches invoke's two parameters; the owner class, name and signature describe
        // the referenced method for Kotlin reflection and equality.
        super(2, receiver, DriverRecentJobsActivity.class, "createRecentJobViewHolder", "createRecentJobViewHolder(Lcom/lanviren/taxi/newdriver/controller/recentjobs/DriverRecentJobsView$ViewType;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RecentJobsController.RecentJobsViewType viewType = (RecentJobsController.RecentJobsViewType) p1;
        Function1 provider = (Function1) p2;
        Checks.checkParam(viewType, "p0");
        Checks.checkParam(provider, "p1");
        DriverRecentJobsActivity activity = (DriverRecentJobsActivity) this.receiver;
        int stable = DriverRecentJobsActivity.initialIndex;
        Objects.requireNonNull(activity);
        int ordinal = viewType.ordinal();
        RecyclerView.ViewHolder viewHolder;
        // Ordinal 0 gives the header holder and ordinal 1 the job item holder; any further enum
        // constant throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            viewHolder = new DriverRecentJobsActivity.RecentJobViewHolder((View) provider.invoke(R.layout.driver_recent_jobs_item));
        } else {
            viewHolder = new DriverRecentJobsActivity.RecentJobsHeaderViewHolder((View) provider.invoke(R.layout.driver_recent_jobs_header));
        }
        return viewHolder;
    }
}
