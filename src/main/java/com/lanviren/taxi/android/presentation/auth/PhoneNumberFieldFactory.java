/*
 * Supplies the lazy factory for AuthActivity's phone number field: one shared instance whose
 * invoke returns a new PhoneNumberField on every call.
 */
package com.lanviren.taxi.android.presentation.auth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PhoneNumberFieldFactory extends Lambda implements Function0 {
    public static final PhoneNumberFieldFactory INSTANCE = new PhoneNumberFieldFactory();

    public PhoneNumberFieldFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthActivity.PhoneNumberField();
    }
}
