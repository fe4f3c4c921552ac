/*
 * Clearable edit text that also paints a second hint string, right-aligned at the bottom right of
 * its content, in a theme border color. It draws after the normal text by borrowing the view's
 * text paint, then restores that paint's color and alignment.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class DoubleHintClearableEditText extends ClearableEditText {
    public String secondHintText;
    public final float secondHintGap;
    public final int secondHintColor;
    public Paint.FontMetrics fontMetrics;

    public DoubleHintClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.secondHintGap = this.getResources().getDimension(R.dimen.size_XS);
        ThemeColors.Companion themeColors = ThemeColors.instance;
        Context context1 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        this.secondHintColor = themeColors.forContext(context1).border.color(3);
        this.fontMetrics = new Paint.FontMetrics();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The color and alignment are saved so that later draws of the main text use them again.
        int originalColor = this.getPaint().getColor();
        Paint.Align originalTAlign = this.getPaint().getTextAlign();
        this.getPaint().setColor(this.secondHintColor);
        this.getPaint().setTextAlign(Paint.Align.RIGHT);
        // The clear icon is set as the end drawable, so read it relative to the layout direction.
        Drawable clearIcon = this.getCompoundDrawablesRelative()[2];
        float offset = 0.0F;
        if (this.clearIconVisible) {
            Intrinsics.checkNotNull(clearIcon);
            // When the clear icon shows, the hint moves left by the gap plus the icon width. For
            // example, canvas width 300, right padding 16, gap 8 and a 24 px icon put the hint's
            // right edge at x 252.
            offset = this.secondHintGap + (float)clearIcon.getIntrinsicWidth();
        }

        this.getPaint().getFontMetrics(this.fontMetrics);
        // Subtracting the font's bottom raises the baseline enough that descenders stay above the
        // bottom padding.
        float y = (float)canvas.getHeight() - (float)this.getPaddingBottom() - this.fontMetrics.bottom;
        float x = (float)canvas.getWidth() - (float)this.getPaddingRight() - offset;
        String hint = this.secondHintText;
        canvas.drawText(hint == null ? "" : hint, x, y, this.getPaint());
        this.getPaint().setColor(originalColor);
        this.getPaint().setTextAlign(originalTAlign);
    }

    public final String getSecondHintText() {
        return this.secondHintText;
    }

    public final void setSecondHintText(String text) {
        this.secondHintText = text;
        // Redraws so a new hint shows at once. A null hint draws as an empty string.
        this.invalidate();
    }
}
