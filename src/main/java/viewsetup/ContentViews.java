package viewsetup;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ContentViews extends utils.ActivityLayoutUtils {
    public static void setContent(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }
}
