package controls;

/** A text field whose appearance follows a style. */
public interface FieldValueInterface extends MessageTextView<String> {
    void applyStyle(FieldStyle style);

    enum FieldStyle {
        Default, Neutral, Error;

        public static final FieldStyle ERROR = Error;
    }
}
