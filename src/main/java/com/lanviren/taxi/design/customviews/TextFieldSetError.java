package com.lanviren.taxi.design.customviews;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * Applied once the TextInputLayout exists. Passing null clears any error currently shown.
 */
public final class TextFieldSetError extends LambdaBase implements UnaryFunction {
    public final String error;

    public TextFieldSetError(String str) {
        super(1);
        this.error = str;
    }

    @Override
    public final Object apply(Object obj) {
        TextInputLayout textInputLayout = (TextInputLayout) obj;
        NullChecks.checkParameter(textInputLayout, "textInputLayout");
        textInputLayout.setError(this.error);
        return Unit.INSTANCE;
    }
}
