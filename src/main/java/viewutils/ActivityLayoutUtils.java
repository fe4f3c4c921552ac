package viewutils;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ActivityLayoutUtils extends utils.ActivityLayoutUtils {
    public static void setContentWithToolbar(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }

    public static void setContent(Activity activity, int layoutRes) {
        setPageContent(activity, layoutRes);
    }
}
