/*
 * Keeps the arrival time field's latest text and, on submit, sends it to the profile only as a
 * whole number of minutes above 0.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;

import creditinfo.CreditInfoController;
import timeinput.TimeInputView;

/** The arrival time typed in minutes: a whole number above 0 is sent, anything else shows the input's error. */
public final class DriverTimeInputController extends CreditInfoController<TimeInputView> {
    /**
     * Kept in step with the edit field by its change listener, and read only by submit.
     */
    public String text = "";

    @Override
    public void onCreate() {
        view.getTimeInputLabel().setValue(getString(R.string.TimeInput_Label));
        view.getTimeInputEdit().setOnChangeListener(value -> text = value);
        view.getTimeInputButton().setOnClickAction(this::submit);
    }

    private void submit() {
        int minutes;
        try {
            // Surrounding spaces are trimmed, so " 15 " sends 15; text that is not a number, or
            // too large for an int, becomes 0.
            minutes = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        // 0 and negatives such as -3 show the error and leave the screen open.
        if (minutes <= 0) {
            view.getTimeInputEdit().setError(getString(R.string.TimeInput_Invalid));
            return;
        }
        // Stored under "arrivalMinutes", after which the screen closes.
        store().updateProfile("arrivalMinutes", minutes);
        close();
    }
}
