/*
 * Function1 queued by TextField.setHint for field types 1 and 3, setting the captured hint on the
 * TextInputLayout rather than the EditText; invoke rejects a null layout.
 */
package com.lanviren.taxi.design.customviews;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetLayoutHint extends Lambda implements Function1 {
    public final String hint;

    public TextFieldSetLayoutHint(String str) {
        super(1);
        this.hint = str;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputLayout textInputLayout = (TextInputLayout) obj;
        NullChecks.checkParameter(textInputLayout, "textInputLayout");
        textInputLayout.setHint(this.hint);
        return Unit.INSTANCE;
    }
}
