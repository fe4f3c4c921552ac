package com.lanviren.taxi.newdriver.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/** Makes the subscription's second list rows (despite the name, a row factory): a FieldViewHolder over each row view. */
public final class LocationOverlay implements Function<View, RecyclerView.ViewHolder> {
    public static final LocationOverlay INSTANCE = new LocationOverlay();

    @Override
    public RecyclerView.ViewHolder apply(View view) {
        return new DriverSubscriptionDetailsActivity.FieldViewHolder(view);
    }
}
