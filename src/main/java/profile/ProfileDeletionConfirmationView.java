package profile;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.VerificationCodeView;

/** Confirms profile deletion: explanatory text, the verification code input and the confirm button. */
public interface ProfileDeletionConfirmationView {
    MessageTextView getVerificationCodeInput();

    ButtonInterface getConfirmButton();

    VerificationCodeView getVerificationHelper();
}
