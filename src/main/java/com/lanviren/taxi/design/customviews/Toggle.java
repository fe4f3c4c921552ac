/*
 * SwitchCompat with no on/off text, a rounded track built from six coloured entries and a round
 * thumb, all coloured from ThemeColors for the current context. The track comes from a
 * StateListBuilder fed one rounded GradientDrawable per entry through RoundedDrawableFactory, and
 * the thumb is a single oval GradientDrawable.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import checks.NullChecks;

import com.lanviren.taxi.driver.vdleurope.R;

import drawables.DrawableStateBuilder;

import theme.StateListBuilder;
import theme.ThemeColors;

import widgets.RoundedDrawableFactory;

public final class Toggle extends SwitchCompat {
    public Toggle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameter(context, "context");
        setTextOn("");
        setTextOff("");
        setShowText(false);
        // The minimum width is size_2XL; size_L, read next, is the thumb's width and height in
        // pixels.
        setSwitchMinWidth(getResources().getDimensionPixelSize(R.dimen.size_2XL));
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.size_L);
        ThemeColors.Companion themeColorsCompanion = ThemeColors.companion;
        Context context2 = getContext();
        NullChecks.checkExpression(context2, "this.context");
        ThemeColors colors = themeColorsCompanion.from(context2);
        Context context3 = getContext();
        NullChecks.checkExpression(context3, "context");
        float dimension = context3.getResources().getDimension(R.dimen.toggle_corner_radius);
        // Eight equal values, the x/y pair per corner layout of Android corner-radius arrays, give
        // all four corners the same toggle_corner_radius.
        float[] res = new float[8];
        int i = 0;
        while (i < 8) {
            res[i] = dimension;
            i = i + 1;
        }

        RoundedDrawableFactory roundedDrawableFactory = new RoundedDrawableFactory(res);
        DrawableStateBuilder stateBuilder = new StateListBuilder(1);
        // The first three entries use primary shades 4, 1 and 2 and pass true as the sixth
        // argument; the last three repeat the pattern with neutral shades 5, 3 and 4 and false.
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.primary().shade(4)), false, null, null, null, true, null, null, 220, null);
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.primary().shade(1)), true, true, null, null, true, null, null, 216, null);
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.primary().shade(2)), true, null, null, null, true, null, null, 220, null);
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.neutral.shade(5)), false, null, null, null, false, null, null, 220, null);
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.neutral.shade(3)), true, true, null, null, false, null, null, 216, null);
        DrawableStateBuilder.addStateWithDefaults(stateBuilder, (GradientDrawable) roundedDrawableFactory.apply(colors.neutral.shade(4)), true, null, null, null, false, null, null, 220, null);
        // The cast requires build to return a StateListDrawable.
        StateListDrawable trackDrawable = (StateListDrawable) stateBuilder.build();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so with equal width and height the thumb is a circle.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(colors.neutral.shade(7));
        gradientDrawable.setSize(dimensionPixelSize, dimensionPixelSize);
        // A transparent stroke a third of the size wide, e.g. 24 px gives 8 (integer division, so
        // 25 gives 8 too), leaves a clear ring and makes the visible circle smaller than the thumb
        // bounds.
        gradientDrawable.setStroke(dimensionPixelSize / 3, NONE);
        setTrackDrawable(trackDrawable);
        setThumbDrawable(gradientDrawable);
    }

    /**
     * Zero as an ARGB colour is fully transparent; used for the thumb stroke.
     */
    private static final int NONE = 0;
}
