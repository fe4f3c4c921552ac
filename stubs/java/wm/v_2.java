// Stand-in for Kotlin's Intrinsics under its obfuscated name (IntegrityChecker's equality check).
package wm;

import kotlin.jvm.internal.Intrinsics;

public final class v_2 {
    private v_2() {
    }

    public static boolean i(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
