/*
 * Shows where the code was sent and tracks the value entered in the verification input. The
 * confirm button sends that value to the store. On success the sign-in status screen opens in a
 * new, cleared task; otherwise an error is set on the input and cleared on the next edit.
 */
package controllers;

import android.content.Intent;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.driver.view.SignInStatusActivity;

import controls.VerificationCodeView;
import creditinfo.CreditInfoController;
import profile.ProfileDeletionConfirmationView;

/** The code sent by SMS confirms the deletion: the right one deletes the profile and starts over, a wrong one shows an error. */
public final class ProfileDeletionConfirmationController extends CreditInfoController<ProfileDeletionConfirmationView> {
    /**
     * The last value the input reported, cast to Integer. It is null until then and is passed
     * unchanged to confirmProfileDeletion.
     */
    public Integer code;

    @Override
    public void onCreate() {
        view.getVerificationCodeInput().setValue(getString(R.string.ProfileDeletion_CodeSent, store().profile().optString("phone")));
        VerificationCodeView input = view.getVerificationHelper();
        input.setLabel(getString(R.string.ProfileDeletion_CodeLabel));
        input.setPattern("\\d*");
        input.setOnValueChanged(value -> {
            // Clearing the error on every change removes a stale message as soon as the code is
            // edited.
            code = (Integer) value;
            input.setErrorText(null);
        });
        view.getConfirmButton().setOnClickAction(this::confirm);
    }

    private void confirm() {
        if (store().confirmProfileDeletion(code)) {
            // NEW_TASK with CLEAR_TASK clears the existing task and makes the status screen its
            // root, so Back cannot return to the deletion screens.
            open(new Intent(activity, SignInStatusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            view.getVerificationHelper().setErrorText(getString(R.string.ProfileDeletion_WrongCode));
        }
    }
}
