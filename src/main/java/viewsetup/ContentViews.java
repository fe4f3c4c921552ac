package viewsetup;

import android.app.Activity;

/** Sets a screen's layout with its toolbar (hands on to utils.ActivityLayoutUtils). */
public final class ContentViews {
    private ContentViews() {
    }

    public static void setContent(Activity activity, int layoutRes) {
        utils.ActivityLayoutUtils.setContentLayout(activity, layoutRes);
    }
}
