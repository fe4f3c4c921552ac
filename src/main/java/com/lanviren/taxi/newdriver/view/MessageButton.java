/*
 * Message button bound to a fixed clickable id; setValue puts its text on the separate label
 * TextView passed in, not on the clickable view.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class MessageButton extends BaseButtonView {
    public final TextView textView;

    public MessageButton(Activity activity, TextView textView) {
        super(activity, R.id.driver_offer_details_message_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String value) {
        this.textView.setText(value);
    }
}
