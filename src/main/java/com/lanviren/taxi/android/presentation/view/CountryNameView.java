/*
 * Country name text in a region picker row, found by id inside the row view passed in.
 * getTextStyle maps a FieldStyle to a text style resource by the constant's position in the enum.
 */
package com.lanviren.taxi.android.presentation.view;

import android.view.View;
import android.widget.TextView;

import checks.Preconditions;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseStyledTextView;

import controls.FieldValueInterface;

public final class CountryNameView
        extends BaseStyledTextView<TextView> {
    public CountryNameView(View view) {
        super(view, R.id.region_picker_list_item_country_name);
    }

    @Override
    public final int getTextStyle(FieldValueInterface.FieldStyle style) {
        Preconditions.checkParameterNotNull(style, "style");
        // Only the first style constant gets the P1 text appearance
        switch (style.ordinal()) {
            case 0:
                return R.style.text_05_P1;
            default:
                return R.style.text_04_B1;
        }
    }
}
