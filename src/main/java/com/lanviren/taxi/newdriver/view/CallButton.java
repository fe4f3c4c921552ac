/*
 * Call button whose clickable view is found by a fixed id, while its label is a separate TextView
 * passed in by the caller, so setValue writes to that label.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class CallButton extends BaseButtonView {
    public final TextView textView;

    public CallButton(Activity activity, TextView textView) {
        super(activity, R.id.driver_offer_details_call_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String value) {
        this.textView.setText(value);
    }
}
