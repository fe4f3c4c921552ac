/*
 * Text view whose text color comes from the shared TextColors.provider. The color is resolved once
 * against the view's own context in the constructor and then set like any fixed color.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import theme.TextColors;

public class ButtonText extends AppCompatTextView {
    public ButtonText(Context context, AttributeSet attr) {
        super(context, attr);
        TextColors.ColorProvider colorProvider = TextColors.provider;
        Context currentContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(currentContext, "context");
        this.setTextColor(colorProvider.resolve(currentContext));
    }
}
