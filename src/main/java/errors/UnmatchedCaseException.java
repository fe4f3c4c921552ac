package errors;

/** Kotlin's no-when-branch exception under the name the code uses (the argument is a constructor marker). */
public final class UnmatchedCaseException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedCaseException(a6.a5_2 marker) {
    }
}
