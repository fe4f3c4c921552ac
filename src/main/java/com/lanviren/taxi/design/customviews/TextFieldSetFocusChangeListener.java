/*
 * Function1 queued by TextField.setOnFocusChangeListener, registering the captured listener on the
 * inner EditText rather than the wrapping FrameLayout; a null listener clears an earlier one, and
 * invoke rejects a null EditText.
 */
package com.lanviren.taxi.design.customviews;

import android.view.View;
import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetFocusChangeListener extends Lambda implements Function1 {
    public final View.OnFocusChangeListener listener;

    public TextFieldSetFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        super(1);
        this.listener = onFocusChangeListener;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setOnFocusChangeListener(this.listener);
        return Unit.INSTANCE;
    }
}
