/*
 * AppCompatTextView that can take its text colour from an integer attribute, resolved to a colour
 * through ReflectionHelper.resolveColor.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import checks.NullChecks;

import reflection.ReflectionHelper;

import res.Styleables;

public final class TextView extends AppCompatTextView {
    public TextView(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0);
        NullChecks.checkParameter(context, "context");
        // Without attributes or a theme, the view keeps the colour from the AppCompat constructor.
        if (attributeSet != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, 0, 0);
                if (obtainStyledAttributes != null) {
                    try {
                        int resolveAttr = obtainStyledAttributes.getInteger(0, 0);
                        // 0 is the default when the attribute is absent and leaves the colour from
                        // the normal text attributes.
                        if (resolveAttr != 0) {
                            setTextColor(ReflectionHelper.resolveColor(context, resolveAttr));
                        }
                    } finally {
                        // Recycled in finally, so the TypedArray is released even if colour
                        // resolution throws.
                        obtainStyledAttributes.recycle();
                    }
                }
            }
        }
    }
}
