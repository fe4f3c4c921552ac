package controls;

/** A field that shows a value; the common contract of the view wrappers. */
public interface MessageTextView<T> {
    void setValue(T value);

    void setVisible(boolean visible);

    default void setEnabled(boolean enabled) {
    }

    default void setContentDescription(String description) {
    }
}
