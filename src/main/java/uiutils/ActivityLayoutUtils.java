/*
 * Re-exports utils.ActivityLayoutUtils helpers under other names. setLayout puts the layout under
 * a toolbar, showErrorToast shows a long toast, and addLayoutListener reports the window's bottom
 * system inset.
 */
package uiutils;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ActivityLayoutUtils extends utils.ActivityLayoutUtils {
    public static void setLayout(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }

    public static void showErrorToast(Activity activity, String text) {
        showError(activity, text);
    }

    public static void addLayoutListener(Activity activity, java.util.function.IntConsumer listener) {
        applyInsets(activity, listener);
    }
}
