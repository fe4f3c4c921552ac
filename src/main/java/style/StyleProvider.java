// The app's palette as the payment screen reads it: colors.getColor(i) is the neutral shade i (= theme.ThemeColors).
package style;

import android.content.Context;

import theme.ThemeColors;

public final class StyleProvider {
    public static final Factory Companion = new Factory();
    public final Colors colors;

    private StyleProvider(ThemeColors theme) {
        colors = new Colors(theme);
    }

    public static final class Factory {
        public StyleProvider get(Context context) {
            return new StyleProvider(ThemeColors.from(context));
        }
    }

    public static final class Colors {
        private final ThemeColors theme;

        Colors(ThemeColors theme) {
            this.theme = theme;
        }

        public int getColor(int index) {
            return theme.neutral.shade(index);
        }
    }
}
