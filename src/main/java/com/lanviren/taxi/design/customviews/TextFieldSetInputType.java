package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * When it runs, it replaces any input type given through the XML attribute.
 */
public final class TextFieldSetInputType extends LambdaBase implements UnaryFunction {
    public final int inputType;

    public TextFieldSetInputType(int i) {
        super(1);
        this.inputType = i;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setInputType(this.inputType);
        return Unit.INSTANCE;
    }
}
