/*
 * Colours the shared slide-to-action view according to the toggle state held by BaseIdView.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import formfields.BaseIdView;

import theme.ThemeColors;

public final class DriverOnTheWaySwipeButton extends BaseIdView<SlideToActionView> {
    public DriverOnTheWaySwipeButton(SlideToActionView view) {
        super(view);
    }

    @Override
    public final void setEnabled(boolean enabled) {}

    @Override
    public final void refresh() {
        Context context = view.getContext();
        // A true state gives a primary_color background with the theme's accent for content; a
        // false state gives red with technical_7.
        view.setColor(ContextCompat.getColor(context, value? R.color.primary_color: R.color.red));
        view.setContentColor(value? ThemeColors.DEFAULT.resolve(context).getAccentColor(): ContextCompat.getColor(context, R.color.technical_7));
    }
}
