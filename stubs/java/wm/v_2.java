// Stand-in for Kotlin's Intrinsics (and MapsKt.mapCapacity) under its obfuscated name.
package wm;

import kotlin.jvm.internal.Intrinsics;

public final class v_2 {
    private v_2() {
    }

    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean i(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void R(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static int A(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
