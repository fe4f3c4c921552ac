/*
 * Wraps the profile info button: the base class gets the button's layout id, and setValue writes
 * the caption into a separate TextView supplied by the activity.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class ProfileInfoButton extends BaseButtonView {

    public final TextView textView;


    public ProfileInfoButton(Activity activity, TextView textView) {
        super(activity, R.id.profile_info_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String displayedName) {
        textView.setText(displayedName);
    }
}
