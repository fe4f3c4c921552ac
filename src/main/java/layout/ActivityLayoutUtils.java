package layout;

import android.app.Activity;

/** Sets a screen's layout with its toolbar (hands on to utils.ActivityLayoutUtils). */
public final class ActivityLayoutUtils {
    private ActivityLayoutUtils() {
    }

    public static void setContentLayout(Activity activity, int layoutRes) {
        utils.ActivityLayoutUtils.setContentLayout(activity, layoutRes);
    }
}
