/*
 * Function1 queued by TextField.setHint only for field type 2, putting the captured hint straight
 * on the EditText instead of the TextInputLayout; invoke rejects a null argument.
 */
package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetEditTextHint extends Lambda implements Function1 {
    public final String hint;

    public TextFieldSetEditTextHint(String str) {
        super(1);
        this.hint = str;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setHint(this.hint);
        return Unit.INSTANCE;
    }
}
