/*
 * Money text field styled like the time field, except that showing or hiding it acts on its whole
 * surrounding container.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.FieldValueInterface;

import formfields.BaseStyledTextView;

public final class DriverOnTheWayMoney extends BaseStyledTextView {
    public final View container;

    public DriverOnTheWayMoney(Activity activity, View container) {
        super(activity, R.id.driver_on_the_way_money);
        this.container = container;
    }

    @Override
    public final void setVisible(boolean isVisible) {
        // Only the container is toggled, using GONE so it takes no layout space; super is not
        // called, so the money text view's own visibility is left unchanged.
        container.setVisibility(isVisible? View.VISIBLE: View.GONE);
    }

    @Override
    public final int getTextStyle(FieldValueInterface.FieldStyle style) {
        // Ordinals 0 and 1 share the black style, 2 is red, and any later ordinal returns 0.
        switch (style.ordinal()) {
            case 0:
            case 1:
                return R.style.style_text_black_text_accent;
            case 2:
                return R.style.style_text_red_text_accent;
            default:
                return 0;
        }
    }
}
