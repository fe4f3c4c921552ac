/*
 * Shows the confirmation step of profile deletion: a verification code text, a
 * VerificationCodeField helper and a confirm button, handed to the controller through
 * ProfileDeletionConfirmationView. Each of the three is built lazily by its own provider on the
 * first getter call and reused after that. onCreate only sets the layout. onPause hides the soft
 * keyboard for whichever view holds focus, before the pause is passed on.
 */
package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;
import android.view.View;

import creditinfo.CreditInfoController;
import creditinfo.CreditInfoState;

import common.BaseChildActivity;

import formfields.BaseButtonView;
import formfields.BaseTextView;
import formfields.VerificationCodeField;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import mvp.Screen;

import profile.ProfileDeletionConfirmationView;

import utils.ActivityLayoutUtils;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.VerificationCodeView;

public final class ProfileDeletionConfirmationActivity extends BaseChildActivity<CreditInfoController<?>, CreditInfoState, Screen.Callback<?>> implements ProfileDeletionConfirmationView {
    /**
     * The code text is a BaseTextView on profile_deletion_verification_code_text, but its getter
     * exposes it as MessageTextView.
     */
    public final Lazy verificationCodeInput$delegate;
    public final Lazy verificationHelper$delegate;
    public final Lazy confirmButton$delegate;

    public ProfileDeletionConfirmationActivity() {
        final class VerificationCodeInputProvider extends Lambda implements Function0 {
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
        verificationCodeInput$delegate = LazyKt.lazy(verificationCodeInputProvider);
        final class VerificationHelperProvider extends Lambda implements Function0 {
            public VerificationHelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The helper is built from the activity alone, with no view id given here.
                return new VerificationCodeField(ProfileDeletionConfirmationActivity.this);
            }
        }
        VerificationHelperProvider verificationHelperProvider = new VerificationHelperProvider();
        verificationHelper$delegate = LazyKt.lazy(verificationHelperProvider);
        final class ConfirmButtonProvider extends Lambda implements Function0 {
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
        confirmButton$delegate = LazyKt.lazy(confirmButtonProvider);
    }

    @Override
    public final void onPause() {
        // getCurrentFocus returns null when no view holds focus, and the keyboard step is then
        // skipped.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ActivityLayoutUtils.hideKeyboard(this, currentFocus);
        }
        // super.onPause comes last, so the keyboard is hidden while the activity is still in its
        // resumed state.
        super.onPause();
    }

    @Override
    public final MessageTextView getVerificationCodeInput() {
        return (MessageTextView) verificationCodeInput$delegate.getValue();
    }

    @Override
    public final ButtonInterface getConfirmButton() {
        return (ButtonInterface) confirmButton$delegate.getValue();
    }

    @Override
    public final VerificationCodeView getVerificationHelper() {
        return (VerificationCodeView) verificationHelper$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the deletion screen, this one registers no inset listener and sets its layout
        // with setContentLayout.
        ActivityLayoutUtils.setContentLayout(this, com.lanviren.taxi.driver.vdleurope.R.layout.profile_deletion_confirmation);
    }
}
