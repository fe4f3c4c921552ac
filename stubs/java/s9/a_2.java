/* Stand-in for the in-app-messaging SDK's message displayer (obfuscated name kept): shows the message text on the activity. */
package s9;

import android.app.Activity;
import android.widget.Toast;

import ea.h_2;
import q9.o;

public class a_2 {
    public h_2 y;
    public o z;

    public void e(Activity activity) {
        String text = y.text;
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
    }
}
