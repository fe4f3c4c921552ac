/*
 * Forwards each check to Kotlin's Intrinsics. The three parameter names all call
 * checkNotNullParameter, the two expression names call checkNotNullExpressionValue, and areEqual
 * compares with null allowed on either side. The null checks throw when the value is null and
 * return otherwise. The private constructor keeps the class from being instantiated.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Null checks under the names the code calls them by, handing on to Kotlin's Intrinsics. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
