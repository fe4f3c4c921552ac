package com.lanviren.taxi.driver.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

/** Spaces the time cells: time_grid_spacing above each cell and half of it on either side. */
public final class TimeGridDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public TimeGridDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.time_grid_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing / 2, spacing, spacing / 2, 0);
    }
}
