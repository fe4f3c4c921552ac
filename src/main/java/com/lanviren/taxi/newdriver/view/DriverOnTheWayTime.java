/*
 * Time text field that maps each FieldValueInterface.FieldStyle to a text appearance: the black
 * accent style for the first two styles and the red accent style for the third.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.FieldValueInterface;

import formfields.BaseStyledTextView;

public final class DriverOnTheWayTime extends BaseStyledTextView {

    public DriverOnTheWayTime(Activity activity) {
        super(activity, R.id.driver_on_the_way_time);
    }

    @Override
    public final int getTextStyle(FieldValueInterface.FieldStyle style) {
        switch (style.ordinal()) {
            case 0:
            case 1:
                return R.style.style_text_black_text_accent;
            case 2:
                return R.style.style_text_red_text_accent;
            // Any ordinal beyond 2 returns 0 rather than a style resource id.
            default:
                return 0;
        }
    }
}
