/*
 * Wraps the delete-profile button: the base class gets the button's layout id, and setValue writes
 * the caption into the separately supplied TextView instead of the button view.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class DeleteProfileButton extends BaseButtonView {

    public final TextView textView;


    public DeleteProfileButton(Activity activity, TextView textView) {
        super(activity, R.id.delete_profile_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String displayedName) {
        textView.setText(displayedName);
    }
}
