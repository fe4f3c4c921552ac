package content;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ContentViews extends utils.ActivityLayoutUtils {
    public static void setToolbarContentView(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }

    public static void setPlainContentView(Activity activity, int layoutRes) {
        setPageContent(activity, layoutRes);
    }
}
