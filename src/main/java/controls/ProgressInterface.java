package controls;

/** A progress indicator that can be shown or hidden, optionally with a message. */
public interface ProgressInterface {
    void setVisible(boolean visible);

    default void setEnabled(boolean enabled) {
    }

    default void setText(String text) {
    }

    default void setMessage(String message) {
        setText(message);
    }
}
