/*
 * Function1 queued by TextField.setAssistiveText that writes the captured string as the
 * TextInputLayout helper text shown under the field; invoke casts its argument and rejects null.
 */
package com.lanviren.taxi.design.customviews;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetHelperText extends Lambda implements Function1 {
    public final String helperText;

    public TextFieldSetHelperText(String str) {
        super(1);
        this.helperText = str;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputLayout textInputLayout = (TextInputLayout) obj;
        NullChecks.checkParameter(textInputLayout, "textInputLayout");
        textInputLayout.setHelperText(this.helperText);
        return Unit.INSTANCE;
    }
}
