/*
 * Builds the app's colour palette from the theme's colorPrimary. Seven primary shades are mixed
 * from that colour toward black and white, a fixed grey ramp serves as neutral and border, and the
 * same greys reversed form negative. Many accessors and Companion methods return one of these few
 * values, so callers that use different names get the same colours. from() makes a new instance on
 * every call, and hintColors and buttonText build their ColorStateLists from the shades.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.lanviren.taxi.driver.vdleurope.R;

/** The app palette: shade ramps 1..7 of the theme's primary colour and of the neutral greys. */
public final class ThemeColors {
    /** One colour ramp; shade 1 is the darkest. */
    public static final class Shades {
        private final int[] colors;

        Shades(int... colors) {
            this.colors = colors;
        }

        /**
         * Shades are numbered from 1, so shade(1) reads colors[0]; index 0, or an index past the
         * array length, throws ArrayIndexOutOfBoundsException. color and get do the same lookup.
         */
        public int shade(int index) {
            return colors[index - 1];
        }

        public int color(int index) {
            return shade(index);
        }

        public int get(int index) {
            return shade(index);
        }
    }

    private static final int[] GREYS = {0xFF212121, 0xFF616161, 0xFF9E9E9E, 0xFFBDBDBD, 0xFFE0E0E0, 0xFFF5F5F5, 0xFFFFFFFF};
    /** companion.from(c), instance.forContext(c), DEFAULT.resolve(c) and Companion.getInstance(c) are from(c). */
    public static final class Companion {
        public ThemeColors from(Context context) {
            return ThemeColors.from(context);
        }

        public ThemeColors forContext(Context context) {
            return ThemeColors.from(context);
        }

        public ThemeColors resolve(Context context) {
            return ThemeColors.from(context);
        }

        public static ThemeColors getInstance(Context context) {
            return ThemeColors.from(context);
        }
    }

    public static final Companion companion = new Companion();
    public static final Companion instance = companion;
    public static final Companion DEFAULT = companion;
    public static final TextColors.ColorProvider toolbarButtonText = TextColors.provider;
    /** When set, replaces negativeExtreme for the design colour index -6. */
    public static Integer negativeExtremeOverride;

    public final Shades primary;
    public final Shades neutral = new Shades(GREYS);
    /**
     * The same Shades object as neutral, not a copy.
     */
    public final Shades border = neutral;
    /**
     * GREYS in reverse order, so negative.shade(1) equals neutral.shade(7) and negative.shade(7)
     * equals neutral.shade(1).
     */
    public final Shades negative = new Shades(GREYS[6], GREYS[5], GREYS[4], GREYS[3], GREYS[2], GREYS[1], GREYS[0]);
    public final int onPrimary = Color.WHITE;
    public final int positiveExtreme = Color.BLACK;
    public final int negativeExtreme = Color.WHITE;

    private ThemeColors(int base) {
        // Shade 1 is the base mixed 25% toward black, shade 2 is the base itself, and shades 3 to
        // 7 mix it 25, 50, 75, 88 and 95% toward white; for example, shade 4 lies halfway between
        // the base and white.
        primary = new Shades(ColorUtils.blendARGB(base, Color.BLACK, 0.25f), base, ColorUtils.blendARGB(base, Color.WHITE, 0.25f),
                ColorUtils.blendARGB(base, Color.WHITE, 0.5f), ColorUtils.blendARGB(base, Color.WHITE, 0.75f),
                ColorUtils.blendARGB(base, Color.WHITE, 0.88f), ColorUtils.blendARGB(base, Color.WHITE, 0.95f));
    }

    public Shades primary() {
        return primary;
    }

    public Shades palette() {
        return primary;
    }

    public Shades primaryPalette() {
        return primary;
    }

    public Shades outgoingPalette() {
        return primary;
    }

    public Shades getIncomingPalette() {
        return neutral;
    }

    public Shades text() {
        return neutral;
    }

    public Shades getPositiveShades() {
        return neutral;
    }

    public Shades getNegativeShades() {
        return negative;
    }

    public int getPositiveExtreme() {
        return positiveExtreme;
    }

    public int main() {
        return onPrimary;
    }

    public int onPrimaryColor() {
        return onPrimary;
    }

    public int getAccentColor() {
        return onPrimary;
    }

    /** Reads the primary colour from the context's theme. */
    public static ThemeColors from(Context context) {
        // MaterialColors.getColor returns the given default when the theme does not resolve
        // colorPrimary, so a missing attribute still yields a palette.
        return new ThemeColors(MaterialColors.getColor(context, R.attr.colorPrimary, 0xFF1E3A5F));
    }

    /** Hint colours: primary while focused, pale while disabled, grey otherwise. */
    public ColorStateList hintColors() {
        // ColorStateList uses the first state set the view matches, so disabled wins over focused,
        // and the empty set is the fallback; a focused, enabled field gets primary.shade(2), the
        // base colour.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_focused}, {}},
                new int[]{neutral.shade(4), primary.shade(2), neutral.shade(3)});
    }

    /** Text colours of flat text buttons: primary, darker while pressed, pale while disabled. */
    public ColorStateList buttonText() {
        // Uses the same first-match rule: disabled gives neutral shade 4, pressed gives the
        // darkened primary.shade(1), and any other state gives the base primary.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{neutral.shade(4), primary.shade(1), primary.shade(2)});
    }
}
