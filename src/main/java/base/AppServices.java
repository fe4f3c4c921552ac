package base;

import icons.Icon;

/** What the app gives every screen: its assets (the icons, found by name). */
public final class AppServices {
    public final Assets assets = new Assets();

    public static final class Assets {
        public final Icons icons = new Icons();
    }

    public static final class Icons {
        /** The icon named name ("ARROW_LEFT", "CROSS"), or null for a name the app has no icon for. */
        public final Icon get(String name) {
            switch (name) {
                case "ARROW_LEFT":
                    return new Icon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
                case "CROSS":
                    return new Icon(androidx.appcompat.R.drawable.abc_ic_clear_material);
                default:
                    return null;
            }
        }
    }
}
