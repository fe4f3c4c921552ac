/*
 * Image view that can take a tint color from an XML attribute at inflation, or through setTint at
 * run time. Either way, one color is applied for every view state.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import styleables.Styleables;

import reflection.ReflectionHelper;

public final class ImageView extends AppCompatImageView {
    public final void setTint(int color) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }

    public ImageView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs, 0);
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                TypedArray array = theme.obtainStyledAttributes(attrs, Styleables.IMAGE_VIEW_ATTRS, 0, 0);
                if (array != null) {
                    try {
                        // A value of 0, which is also what a missing attribute gives, leaves the
                        // image untinted. Any other value goes to ReflectionHelper.resolveColor.
                        int tintAttrRef = array.getInteger(0, 0);
                        if (tintAttrRef != 0) {
                            int tint = ReflectionHelper.resolveColor(context, tintAttrRef);
                            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint));
                        }
                    } finally {
                        // Recycled in finally, so the TypedArray is returned even when resolving
                        // the color throws.
                        array.recycle();
                    }
                }
            }
        }

    }
}
