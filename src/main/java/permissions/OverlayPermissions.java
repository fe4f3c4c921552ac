package permissions;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether the app may draw over other apps, and whether the floating bubble is on. */
public final class OverlayPermissions {
    private OverlayPermissions() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** The driver's bubble setting, as the bubble switch saved it. */
    public static boolean isBubbleEnabled(Context context) {
        return context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                .getBoolean("DRIVER_BUBBLE_ENABLED", false);
    }
}
