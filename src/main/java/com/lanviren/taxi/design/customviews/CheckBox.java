/*
 * Checkbox whose look is built in code from theme colors. When checked it shows a rounded filled
 * background with a tinted tick, and otherwise a rounded bordered outline. Both shapes are joined
 * in a StateListDrawable that serves as the background, and before Lollipop also as the button
 * drawable.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBox extends AppCompatCheckBox {
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        float cornerRadius = this.getResources().getDimension(R.dimen.checkbox_corner_radius);
        // setCornerRadii takes eight values, an x and a y radius for each of the four corners.
        // Filling all eight with one radius rounds every corner evenly.
        float[] radiuses = new float[8];

        for(int i = 0; i < 8; ++i) {
            radiuses[i] = cornerRadius;
        }

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(0);
        ThemeColors.Companion themeColors = ThemeColors.instance;
        Context context1 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        bgDrawable.setColor(themeColors.forContext(context1).palette().color(2));
        bgDrawable.setCornerRadii(radiuses);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setShape(0);
        int borderSize = this.getResources().getDimensionPixelSize(R.dimen.contour_size_S);
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        borderDrawable.setStroke(borderSize, themeColors.forContext(context2).border.color(4));
        borderDrawable.setCornerRadii(radiuses);
        Drawable tickDrawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_tick);
        // Fails here if the ic_tick resource cannot be loaded, rather than drawing a checkbox
        // without a tick.
        Intrinsics.checkNotNull(tickDrawable);
        Context context3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        DrawableCompat.setTint(tickDrawable, themeColors.forContext(context3).main());
        LayerDrawable checkedDrawable = new LayerDrawable(new Drawable[]{bgDrawable, tickDrawable});
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        // The empty state set matches any state, and StateListDrawable uses the first entry that
        // matches. So this entry must stay after the checked one to act as the unchecked fallback.
        drawable.addState(new int[0], borderDrawable);
        // From Lollipop on, the button drawable is cleared and only the background shows the
        // states.
        StateListDrawable buttonDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? null : drawable;
        this.setButtonDrawable(buttonDrawable);
        Drawable.ConstantState constantState = drawable.getConstantState();
        this.setBackground(constantState != null ? constantState.newDrawable() : null);
    }
}
