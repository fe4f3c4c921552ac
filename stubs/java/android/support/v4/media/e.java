package android.support.v4.media;

/** Stand-in for a shrunk string helper: starts a StringBuilder with the given text. */
public final class e {
    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
