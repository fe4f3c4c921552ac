/*
 * Wraps the profile car button: the base class receives the button's layout id, while setValue
 * places the caption into the TextView supplied by the activity.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class ProfileCarButton extends BaseButtonView {

    public final TextView textView;


    public ProfileCarButton(Activity activity, TextView textView) {
        super(activity, R.id.profile_car_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String displayedName) {
        textView.setText(displayedName);
    }
}
