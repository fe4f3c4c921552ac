/*
 * AppCompatButton that passes itself to ShadowHelper.applyShadow right after the standard
 * inflation constructor, and adds no other behavior.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import shadows.ShadowHelper;

public class ButtonClassicAccentShadow extends AppCompatButton {
    public ButtonClassicAccentShadow(Context context, AttributeSet attr) {
        super(context, attr);
        ShadowHelper.applyShadow(this);
    }
}
