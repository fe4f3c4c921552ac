package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * The EditText must be a DoubleHintClearableEditText, or the cast fails. TextField queues this
 * only for fieldType 3.
 */
public final class TextFieldSetSecondHint extends LambdaBase implements UnaryFunction {
    public final String secondHint;

    public TextFieldSetSecondHint(String str) {
        super(1);
        this.secondHint = str;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "view");
        ((DoubleHintClearableEditText) editText).setSecondHintText(this.secondHint);
        return Unit.INSTANCE;
    }
}
