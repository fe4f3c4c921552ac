package com.lanviren.taxi.design.customviews;

import android.view.View;
import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * TextField rejects a null listener before queuing this. The listener is attached to the EditText,
 * not to the frame.
 */
public final class TextFieldSetTouchListener extends LambdaBase implements UnaryFunction {
    public final View.OnTouchListener listener;

    public TextFieldSetTouchListener(View.OnTouchListener onTouchListener) {
        super(1);
        this.listener = onTouchListener;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setOnTouchListener(this.listener);
        return Unit.INSTANCE;
    }
}
