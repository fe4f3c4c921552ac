package controls;

/** A button showing a text and running an action on click. */
public interface ButtonInterface extends MessageTextView<String> {
    void setOnClickAction(Runnable action);
}
