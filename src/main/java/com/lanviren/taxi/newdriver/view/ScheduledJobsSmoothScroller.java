/* Smooth scroll of the scheduled jobs that brings the target row to the top of the list. */
package com.lanviren.taxi.newdriver.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScheduledJobsSmoothScroller extends LinearSmoothScroller {
    public ScheduledJobsSmoothScroller(Context context, LinearLayoutManager layoutManager) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
