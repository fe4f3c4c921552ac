/*
 * Gives two layout helpers: setLayoutWithToolbar places the layout under a toolbar through
 * setContentLayout, while setLayout sets it as the whole page with no toolbar.
 */
package util;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ActivityUtils extends utils.ActivityLayoutUtils {
    public static void setLayoutWithToolbar(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }

    public static void setLayout(Activity activity, int layoutRes) {
        setPageContent(activity, layoutRes);
    }
}
