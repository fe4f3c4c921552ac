package controls;

import java.util.function.Consumer;

/** A typed text input with label, helper and error texts. */
public interface ChatInputView<T> {
    void setValue(T value);

    void setOnValueChanged(Consumer<T> listener);

    void setOnFocusChanged(Consumer<Boolean> listener);

    void setLabel(String label);

    void setAssistiveText(String text);

    void setErrorText(String text);

    void setPattern(String pattern);

    void requestInputFocus();

    void refresh();
}
