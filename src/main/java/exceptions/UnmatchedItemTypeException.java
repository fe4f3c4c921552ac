package exceptions;

/** Kotlin's no-when-branch exception under the name the code uses (the argument is a constructor marker). */
public final class UnmatchedItemTypeException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedItemTypeException(errors.ErrorDetails marker) {
    }
}
