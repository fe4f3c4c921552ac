/* Text colour lists of the app palette, by the names the design views read them. */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;

public final class TextColors {
    public static final Companion companion = new Companion();
    public static final ColorProvider provider = new ColorProvider();

    public static final class Companion {
        public ColorStateList hintColors(Context context) {
            return ThemeColors.from(context).hintColors();
        }
    }

    public static final class ColorProvider {
        public ColorStateList resolve(Context context) {
            return ThemeColors.from(context).buttonText();
        }
    }
}
