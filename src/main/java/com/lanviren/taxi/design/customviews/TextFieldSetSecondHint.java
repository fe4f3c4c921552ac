/*
 * Function1 queued by TextField.setSecondHint, and only for field type 3, that passes the captured
 * string to the EditText as its second hint.
 */
package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetSecondHint extends Lambda implements Function1 {
    public final String secondHint;

    public TextFieldSetSecondHint(String str) {
        super(1);
        this.secondHint = str;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // The cast needs the layout's EditText to be a DoubleHintClearableEditText; any other
        // EditText throws ClassCastException.
        NullChecks.checkParameter(editText, "view");
        ((DoubleHintClearableEditText) editText).setSecondHintText(this.secondHint);
        return Unit.INSTANCE;
    }
}
