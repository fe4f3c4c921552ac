package layouts;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class ActivityLayoutUtils extends utils.ActivityLayoutUtils {
    public static void setContentLayout(Activity activity, int layoutRes) {
        utils.ActivityLayoutUtils.setContentLayout(activity, layoutRes);
    }
}
