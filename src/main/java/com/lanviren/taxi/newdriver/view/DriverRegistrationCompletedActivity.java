/*
 * Shows the screen that follows a finished driver registration: a message, an OK button and a
 * switch-account button, plus a blocking progress dialog driven through progress(). Every view is
 * bound by id in onCreate, so onCreate must run before any accessor or the progress adapter is
 * used, since all fields are null until then.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import com.lanviren.taxi.driver.vdleurope.R;

import base.BaseActivity;
import base.ProgressDialog;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

import formfields.BaseButtonView;
import formfields.BaseTextView;

import registration.RegistrationCompletedView;

import mvp.Screen;

import utils.ActivityLayoutUtils;

public class DriverRegistrationCompletedActivity extends BaseActivity<creditinfo.CreditInfoController, creditinfo.CreditInfoState, Screen.Callback<?>> implements RegistrationCompletedView {
    public ProgressDialog progressDialog;
    public BaseTextView message;
    public BaseButtonView okButton;
    public BaseButtonView switchAccountButton;

    /**
     * Each call returns a new adapter over the one shared dialog. Only setVisible acts: true shows
     * the dialog in this activity and false dismisses it, while its text stays the one fixed in
     * onCreate.
     */
    @Override
    public final ProgressInterface progress() {
        return new ProgressInterface() {
            @Override
            public final void setEnabled(boolean enabled) {
            }

            @Override
            public final void setVisible(boolean visible) {
                if (visible) {
                    DriverRegistrationCompletedActivity.this.progressDialog.show(DriverRegistrationCompletedActivity.this);
                } else {
                    DriverRegistrationCompletedActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public final void setMessage(String message) {
            }
        };
    }

    @Override
    public final MessageTextView message() {
        return this.message;
    }

    @Override
    public final ButtonInterface okButton() {
        return this.okButton;
    }

    @Override
    public final ButtonInterface switchAccountButton() {
        return this.switchAccountButton;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutUtils.setContentLayout(this, R.layout.registration_completed);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.General_Progress));
        // Not cancelable, so back presses and outside touches leave the dialog open;
        // setVisible(false) closes it.
        this.progressDialog.setCancelable(false);
        this.message = new BaseTextView<>(this, R.id.register_completed_message);
        this.okButton = new BaseButtonView<>(this, R.id.register_completed_ok_button);
        this.switchAccountButton = new BaseButtonView<>(this, R.id.register_completed_switch_account_button);
    }
}
