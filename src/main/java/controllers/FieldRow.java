/*
 * Holds one name/value pair and writes it into either a transaction-details field or a
 * subscription field item. bind picks the row kind by its runtime type.
 */
package controllers;

import binders.ItemBinder;

import controls.MessageTextView;

import detailsview.TransactionDetailsView;

import subscription.SubscriptionDetailsView;

/** One name/value row of the transaction details or subscription lists. */
public final class FieldRow implements ItemBinder<Object, String[]> {
    /**
     * Index 0 holds the name and index 1 the value, the same array getModel returns.
     */
    private final String[] model;

    public FieldRow(String name, String value) {
        model = new String[] {name, value};
    }

    @Override
    public String[] getModel() {
        return model;
    }

    @Override
    public void bind(Object row) {
        // Any row that is not a TransactionDetailsView.Field is cast to
        // SubscriptionDetailsView.FieldItem, so any other type throws ClassCastException.
        boolean details = row instanceof TransactionDetailsView.Field;
        MessageTextView name = details ? ((TransactionDetailsView.Field) row).name() : ((SubscriptionDetailsView.FieldItem) row).name();
        MessageTextView value = details ? ((TransactionDetailsView.Field) row).value() : ((SubscriptionDetailsView.FieldItem) row).value();
        name.setValue(model[0]);
        value.setValue(model[1]);
    }
}
