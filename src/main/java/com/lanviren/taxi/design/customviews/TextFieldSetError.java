/*
 * Function1 queued by TextField.setErrorText that shows the captured text as the TextInputLayout
 * error; a null error clears it, and invoke rejects a null layout.
 */
package com.lanviren.taxi.design.customviews;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetError extends Lambda implements Function1 {
    public final String error;

    public TextFieldSetError(String str) {
        super(1);
        this.error = str;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputLayout textInputLayout = (TextInputLayout) obj;
        NullChecks.checkParameter(textInputLayout, "textInputLayout");
        textInputLayout.setError(this.error);
        return Unit.INSTANCE;
    }
}
