/*
 * Kotlin function reference to the FieldViewHolder constructor. It serves as the one-argument
 * factory that turns an inflated row view into a field view holder. The reference has no receiver
 * and no state, so one shared INSTANCE serves every caller.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.view.View;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class FieldViewHolderFactory
        extends FunctionReference
        implements Function1 {
    public static final FieldViewHolderFactory INSTANCE
            = new FieldViewHolderFactory();

    public FieldViewHolderFactory() {
        super(1, NO_RECEIVER, TransactionDetailsActivity.FieldViewHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View v = (View) o;
        Preconditions.checkParameterNotNull(v, "p0");
        return new TransactionDetailsActivity.FieldViewHolder(v);
    }
}
