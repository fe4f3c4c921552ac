package registration;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

/** The screen after a finished registration: message, OK, switch account, progress. */
public interface RegistrationCompletedView {
    ProgressInterface progress();

    MessageTextView message();

    ButtonInterface okButton();

    ButtonInterface switchAccountButton();
}
