/* Kotlin's coerceIn under the short name the swipe background calls. */
package r7;

public final class e {
    private e() {
    }

    public static float g(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
