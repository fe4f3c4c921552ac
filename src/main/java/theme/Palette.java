/* The app palette under the name Palette.Companion.from(c) (= ThemeColors.from(c)). */
package theme;

import android.content.Context;

public final class Palette {
    private Palette() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static ThemeColors from(Context context) {
            return ThemeColors.from(context);
        }
    }
}
