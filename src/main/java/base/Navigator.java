package base;

import android.app.Activity;
import android.content.Intent;

/** Opens the app's other screens (all declared in the manifest) and leaves the current one. */
public final class Navigator {
    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public final void open(Class<? extends Activity> screen) {
        open(new Intent(activity, screen));
    }

    public final void open(Intent intent) {
        activity.startActivity(intent);
    }

    /** Back: the screen's controller decides (a back press). */
    public final void back() {
        activity.onBackPressed();
    }
}
