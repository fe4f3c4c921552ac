/* Starts an activity, or tells the user by a toast that no app can handle the intent. */
package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void startActivityOrNotify(Activity activity, Intent intent, int messageRes) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show();
        }
    }
}
