/* Whether the driver's settings are locked (the server's "settings" object says so). */
package access;

import android.content.Context;

import store.AppStore;

public final class SettingsLock {
    private SettingsLock() {
    }

    public static boolean isLocked(Context context) {
        return AppStore.getInstance(context).settings().optBoolean("locked");
    }
}
