package synctime;

import controls.ButtonInterface;
import controls.MessageTextView;
import controls.ProgressInterface;

/** The device time check: progress, message, the correct time and zone, the device's wrong zone, two buttons. */
public interface SyncTimeView {
    ProgressInterface getWorkingView();

    MessageTextView getMessageView();

    MessageTextView getCorrectTimeView();

    MessageTextView getCorrectTimezoneView();

    MessageTextView getIncorrectTimezoneView();

    ButtonInterface getSettingsButton();

    ButtonInterface getVerifyAgainButton();

    void openDateSettings();
}
