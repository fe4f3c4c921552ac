/*
 * Wraps the message button so that setValue writes to the label TextView supplied by the caller
 * rather than to the driver_on_the_way_message_button view; all other behaviour comes from
 * BaseButtonView.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class DriverOnTheWayMessageButton extends BaseButtonView {
    public final TextView textView;

    public DriverOnTheWayMessageButton(Activity activity, TextView textView) {
        super(activity, R.id.driver_on_the_way_message_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String value) {
        textView.setText(value);
    }
}
