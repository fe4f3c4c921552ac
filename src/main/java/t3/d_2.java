package t3;

import android.app.Activity;

/** The layout helper under this name (= utils.ActivityLayoutUtils). */
public final class d_2 extends utils.ActivityLayoutUtils {
    public static void t(Activity activity, int layoutRes) {
        setContentLayout(activity, layoutRes);
    }
}
