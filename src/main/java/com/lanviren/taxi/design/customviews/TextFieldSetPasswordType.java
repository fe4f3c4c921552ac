/*
 * Function1 queued by TextField.setPasswordType that masks or unmasks the characters shown in the
 * EditText.
 */
package com.lanviren.taxi.design.customviews;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetPasswordType extends Lambda implements Function1 {
    public final boolean passwordEnabled;

    public TextFieldSetPasswordType(boolean z) {
        super(1);
        this.passwordEnabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        // True installs the shared PasswordTransformationMethod; false sets null so plain
        // characters show, and the input type is left unchanged.
        editText.setTransformationMethod(this.passwordEnabled ? PasswordTransformationMethod.getInstance() : null);
        return Unit.INSTANCE;
    }
}
