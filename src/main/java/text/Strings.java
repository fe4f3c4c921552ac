/*
 * Wraps TextUtils.isEmpty, which is true for null or zero-length strings.
 */
package text;

import android.text.TextUtils;

/** String checks. */
public final class Strings {
    private Strings() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
