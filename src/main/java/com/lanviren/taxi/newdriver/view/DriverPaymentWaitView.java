/*
 * Wait-status text view for the payment screen whose visibility also switches the activity's
 * shared waitingAnimation on or off.
 */
package com.lanviren.taxi.newdriver.view;

import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseTextView;

public final class DriverPaymentWaitView extends BaseTextView<TextView> {
    private final DriverPaymentActivity activity;

    public DriverPaymentWaitView(DriverPaymentActivity parent) {
        super(parent, R.id.driver_payment_status_wait);
        this.activity = parent;
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        // Both branches set the active flag before calling update, so update runs with the new
        // state already in place.
        if (visible) {
            activity.waitingAnimation.active = true;
            activity.waitingAnimation.update();
        } else {
            activity.waitingAnimation.active = false;
            activity.waitingAnimation.update();
        }
    }
}
