package errors;

/** Constructor marker type of UnmatchedItemTypeException. */
public final class ErrorDetails {
    private ErrorDetails() {
    }
}
