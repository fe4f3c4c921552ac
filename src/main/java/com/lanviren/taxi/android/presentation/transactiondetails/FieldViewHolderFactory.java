package com.lanviren.taxi.android.presentation.transactiondetails;

import android.view.View;

import checks.Preconditions;

import functions.Factory;

import lambdas.ConstructorReference;

/**
 * Builds a FieldViewHolder from an inflated row view. The class holds no state, so the single
 * INSTANCE can be shared by every list.
 */
public final class FieldViewHolderFactory
        extends ConstructorReference
        implements Factory {
    public static final FieldViewHolderFactory INSTANCE
            = new FieldViewHolderFactory();

    public FieldViewHolderFactory() {
        super(TransactionDetailsActivity.FieldViewHolder.class);
    }

    @Override
    public final Object create(Object o) {
        // Any argument that is not a View fails this cast. A null argument is rejected by the
        // check on the next line.
        View v = (View) o;
        Preconditions.checkParameterNotNull(v, "p0");
        return new TransactionDetailsActivity.FieldViewHolder(v);
    }
}
