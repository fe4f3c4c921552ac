package errors;

/** Kotlin's no-when-branch exception under the name the code uses (the argument is a constructor marker). */
public final class IllegalViewTypeException extends kotlin.NoWhenBranchMatchedException {
    public IllegalViewTypeException(logging.LoggerFactory marker) {
    }
}
