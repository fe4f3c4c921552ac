/*
 * Wraps the profile documents button: the button is bound by its layout id in the base class, and
 * setValue writes the caption into the passed-in TextView.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseButtonView;

public final class ProfileDocumentsButton extends BaseButtonView {

    public final TextView textView;


    public ProfileDocumentsButton(Activity activity, TextView textView) {
        super(activity, R.id.profile_documents_button);
        this.textView = textView;
    }

    @Override
    public final void setValue(String displayedName) {
        textView.setText(displayedName);
    }
}
