/*
 * Function1 queued by TextField.setEnabled that applies the captured flag to the TextInputLayout;
 * a TextFieldSetEditTextEnabled is queued alongside it for the EditText.
 */
package com.lanviren.taxi.design.customviews;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetLayoutEnabled extends Lambda implements Function1 {
    public final boolean enabled;

    public TextFieldSetLayoutEnabled(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputLayout textInputLayout = (TextInputLayout) obj;
        NullChecks.checkParameter(textInputLayout, "textInputLayout");
        textInputLayout.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
