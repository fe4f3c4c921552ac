/*
 * Smaller ButtonText variant that applies the text_04_B1 text appearance and then sets the
 * provider color again.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.TextViewCompat;

import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.internal.Intrinsics;

import theme.TextColors;

public final class ButtonTextSmall extends ButtonText {
    public ButtonTextSmall(Context context, AttributeSet attr) {
        super(context, attr);
        // A text appearance can carry its own color, so the provider color is reapplied after this
        // call.
        TextViewCompat.setTextAppearance(this, R.style.text_04_B1);
        TextColors.ColorProvider colorProvider = TextColors.provider;
        Context currentContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(currentContext, "context");
        this.setTextColor(colorProvider.resolve(currentContext));
    }
}
