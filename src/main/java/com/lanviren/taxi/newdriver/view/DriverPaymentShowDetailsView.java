/*
 * Binds the payment screen's show-details button and a separate arrow image, and keeps the arrow's
 * rotation in step with a boolean value that changes through setValue.
 */
package com.lanviren.taxi.newdriver.view;

import android.view.View;
import android.widget.ImageView;

import actions.ClickActionFunction;

import checks.Checks;

import clicks.ClickListenerAdapter;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseIdView;

import app.notification.ImageRotation;

import java.util.function.Consumer;

/**
 * Toggle view whose arrow is rotated according to the current value.
 */
public final class DriverPaymentShowDetailsView extends BaseIdView<View> {
    private final ImageView arrowView;

    public DriverPaymentShowDetailsView(DriverPaymentActivity parent) {
        super(parent, R.id.driver_payment_show_details_button);
        arrowView = parent.findViewById(R.id.driver_payment_show_details_arrow);
    }

    @Override
    public final void refresh() {
        // The arrow is rotated while the value is false and unrotated once it becomes true.
        ImageRotation.setRotated(arrowView, !value);
    }

    @Override
    public final void setVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while hidden.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void setValue(Boolean value) {
        if (!Checks.areEqual(this.value, value)) {
            // A null value is stored as false, and the arrow is redrawn only when the value
            // differs from the current one.
            this.value = value != null ? value : false;
            refresh();
        }
    }

    @Override
    public final void setOnToggleListener(Consumer<Boolean> listener) {
        this.listener = listener;
        // Clicks are taken on the arrow image, not on the bound button.
        arrowView.setOnClickListener(new ClickListenerAdapter(
                new ClickActionFunction(this, 24)
        ));
    }
}
