/*
 * Wraps the work profile button: the base class receives the button's layout id, and setValue puts
 * the caption into the separately supplied TextView.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class WorkProfileButton extends BaseButtonView {

    public final TextView textView;


    public WorkProfileButton(Activity activity, TextView textView) {
        super(activity, R.id.work_profile_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String displayedName) {
        textView.setText(displayedName);
    }
}
