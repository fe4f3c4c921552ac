/*
 * Function1 queued by TextField.setInputType that sets the captured InputType flags on the
 * EditText, replacing whatever input type it had.
 */
package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetInputType extends Lambda implements Function1 {
    public final int inputType;

    public TextFieldSetInputType(int i) {
        super(1);
        this.inputType = i;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setInputType(this.inputType);
        return Unit.INSTANCE;
    }
}
