package controls;

import java.util.function.Consumer;

/** A check box field; values set from code are not reported to the listener. */
public interface CheckBoxInterface {
    void setValue(Object value);

    void setOnValueChanged(Consumer<Boolean> listener);
}
