package com.lanviren.taxi.android.presentation.auth;

import function.NoArgFunction;

import lambda.LambdaBase;

/**
 * Has no state, so one shared INSTANCE serves every activity. Each invoke still returns a new
 * field.
 */
public final class PhoneNumberFieldFactory extends LambdaBase implements NoArgFunction {
    public static final PhoneNumberFieldFactory INSTANCE = new PhoneNumberFieldFactory();

    public PhoneNumberFieldFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthActivity.PhoneNumberField();
    }
}
