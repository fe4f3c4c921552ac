package results;

/** What a finished request returned: its request code and the value read from the result. */
public final class Result<T> {
    public final int requestCode;
    public final T value;

    public Result(int requestCode, T value) {
        this.requestCode = requestCode;
        this.value = value;
    }
}
