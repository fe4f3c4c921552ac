/*
 * Shows the icon for the turn-on page, chosen from an icon name the caller passes to setValue.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.widget.ImageView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.ImageField;

import java.util.Objects;

public final class TurnOnIconPresenter extends ImageField<ImageView> {
    public TurnOnIconPresenter(Activity activity) {
        super(activity);
    }

    // Any icon name other than "location" shows the attention icon.
    @Override
    public final void setValue(Object obj) {
        String str = (String) obj;
        // The value must be a non-null String. A null value throws NullPointerException here, and
        // a non-String value throws ClassCastException at the cast above. For example, "location"
        // gives ic_location, while "attention" gives ic_attention.
        Objects.requireNonNull(str);
        if (!str.equals("attention") && str.equals("location")) {
            this.view.setImageResource(R.drawable.ic_location);
        } else {
            this.view.setImageResource(R.drawable.ic_attention);
        }
    }
}
