/* AndroidX ColorUtils.setAlphaComponent under the name the design views call. */
package colors;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int setAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
