package com.lanviren.taxi.newdriver.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/** Makes the subscription's second list rows: a FieldViewHolder over each row view. */
public final class SubscriptionFieldRowFactory implements Function<View, RecyclerView.ViewHolder> {
    public static final SubscriptionFieldRowFactory INSTANCE = new SubscriptionFieldRowFactory();

    @Override
    public RecyclerView.ViewHolder apply(View view) {
        return new DriverSubscriptionDetailsActivity.FieldViewHolder(view);
    }
}
