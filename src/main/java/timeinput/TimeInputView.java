package timeinput;

import controls.ButtonInterface;
import controls.InputInterface;
import controls.MessageTextView;

/** Manual time entry: label, input and button. */
public interface TimeInputView {
    MessageTextView getTimeInputLabel();

    InputInterface getTimeInputEdit();

    ButtonInterface getTimeInputButton();
}
