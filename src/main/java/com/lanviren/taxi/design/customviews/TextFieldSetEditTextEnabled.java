package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * Paired with TextFieldSetLayoutEnabled. The EditText's enabled state selects its disabled
 * background stroke.
 */
public final class TextFieldSetEditTextEnabled extends LambdaBase implements UnaryFunction {
    public final boolean enabled;

    public TextFieldSetEditTextEnabled(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
