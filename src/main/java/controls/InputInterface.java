package controls;

/** An editable text field. */
public interface InputInterface extends ValueInterface<String> {
    void focus();
}
