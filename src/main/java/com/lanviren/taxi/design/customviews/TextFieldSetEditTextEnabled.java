/*
 * Function1 that TextField.setEnabled queues on its EditText slot; invoke casts its argument to
 * EditText, rejects null and applies the enabled flag captured at construction.
 */
package com.lanviren.taxi.design.customviews;

import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetEditTextEnabled extends Lambda implements Function1 {
    public final boolean enabled;

    public TextFieldSetEditTextEnabled(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
