// Wraps a payment details row in its holder.
package com.lanviren.taxi.newdriver.view;

import android.view.View;

import java.util.function.Function;

/**
 * A shared instance for wherever a function from a row view to its holder is needed. Each call
 * makes a new PaymentItemViewHolder for the given view.
 */
public final class DriverPaymentItemFactory implements Function<View, DriverPaymentActivity.PaymentItemViewHolder> {
    public static final DriverPaymentItemFactory INSTANCE = new DriverPaymentItemFactory();

    @Override
    public DriverPaymentActivity.PaymentItemViewHolder apply(View view) {
        return new DriverPaymentActivity.PaymentItemViewHolder(view);
    }
}
