package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;
import android.view.View;

import childscreen.ChildController;
import childscreen.ChildScreen;

import common.BaseChildActivity;

import core.LazyValue;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.VerificationCodeField;

import function.NoArgFunction;

import lambda.LambdaBase;

import mvp.ScreenHost;
import mvp.ScreenView;

import profile.ProfileDeletionConfirmationView;

import util.ActivityUtils;

import widgets.ButtonInterface;
import widgets.TextInterface;
import widgets.VerificationCodeHelper;

/**
 * Child screen where the user confirms profile deletion with a verification code.
 */
public final class ProfileDeletionConfirmationActivity extends BaseChildActivity<ChildController<ChildScreen>, ScreenHost, ScreenView.Callback<?>> implements ProfileDeletionConfirmationView {
    /**
     * Built from BaseTextView and exposed as TextInterface.
     */
    public final LazyValue verificationCodeInput$delegate;
    public final LazyValue verificationHelper$delegate;
    public final LazyValue confirmButton$delegate;

    public ProfileDeletionConfirmationActivity() {
        final class VerificationCodeInputProvider extends LambdaBase implements NoArgFunction {
            public VerificationCodeInputProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseTextView<>(ProfileDeletionConfirmationActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_verification_code_text);
            }
        }
        VerificationCodeInputProvider verificationCodeInputProvider = new VerificationCodeInputProvider();
        verificationCodeInput$delegate = new LazyValue<>(verificationCodeInputProvider);
        final class VerificationHelperProvider extends LambdaBase implements NoArgFunction {
            public VerificationHelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Gets only the activity, not a view id.
                return new VerificationCodeField(ProfileDeletionConfirmationActivity.this);
            }
        }
        VerificationHelperProvider verificationHelperProvider = new VerificationHelperProvider();
        verificationHelper$delegate = new LazyValue<>(verificationHelperProvider);
        final class ConfirmButtonProvider extends LambdaBase implements NoArgFunction {
            public ConfirmButtonProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new BaseButtonView<>(ProfileDeletionConfirmationActivity.this,
                        com.lanviren.taxi.driver.vdleurope.R.id.profile_deletion_confirm_button);
            }
        }
        ConfirmButtonProvider confirmButtonProvider = new ConfirmButtonProvider();
        confirmButton$delegate = new LazyValue<>(confirmButtonProvider);
    }

    @Override
    public final void onPause() {
        // Hides the keyboard while the focused view is still attached, before the base class
        // pauses. When nothing has focus, this step is skipped.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ActivityUtils.hideKeyboard(this, currentFocus);
        }
        super.onPause();
    }

    @Override
    public final TextInterface getVerificationCodeInput() {
        return (TextInterface) verificationCodeInput$delegate.getValue();
    }

    @Override
    public final ButtonInterface getConfirmButton() {
        return (ButtonInterface) confirmButton$delegate.getValue();
    }

    @Override
    public final VerificationCodeHelper getVerificationHelper() {
        return (VerificationCodeHelper) verificationHelper$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the toolbar variant of the layout setup, unlike ProfileDeletionActivity.
        ActivityUtils.setLayoutWithToolbar(this, com.lanviren.taxi.driver.vdleurope.R.layout.profile_deletion_confirmation);
    }
}
