package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * Used only for fieldType 2, where the hint sits on the EditText rather than on the
 * TextInputLayout.
 */
public final class TextFieldSetEditTextHint extends LambdaBase implements UnaryFunction {
    public final String hint;

    public TextFieldSetEditTextHint(String str) {
        super(1);
        this.hint = str;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setHint(this.hint);
        return Unit.INSTANCE;
    }
}
