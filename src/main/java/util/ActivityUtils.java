package util;

import android.app.Activity;

/** Sets a screen's layout with its toolbar (hands on to utils.ActivityLayoutUtils). */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setLayoutWithToolbar(Activity activity, int layoutRes) {
        utils.ActivityLayoutUtils.setContentLayout(activity, layoutRes);
    }
}
