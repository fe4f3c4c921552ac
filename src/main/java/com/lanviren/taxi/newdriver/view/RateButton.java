/*
 * Rate button on the payment status screen, bound by a fixed id.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class RateButton extends BaseButtonView<Button> {

    public RateButton(Activity activity) {
        super(activity, R.id.driver_payment_status_button_rate);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the layout and
     * nearby views do not shift.
     */
    @Override
    public final void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
