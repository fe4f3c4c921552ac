/*
 * Function1 queued by TextField.setOnTouchListener that attaches the captured listener to the
 * inner EditText, so touches on the field reach it; TextField rejects null before queuing.
 */
package com.lanviren.taxi.design.customviews;

import android.view.View;
import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetTouchListener extends Lambda implements Function1 {
    public final View.OnTouchListener listener;

    public TextFieldSetTouchListener(View.OnTouchListener onTouchListener) {
        super(1);
        this.listener = onTouchListener;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setOnTouchListener(this.listener);
        return Unit.INSTANCE;
    }
}
