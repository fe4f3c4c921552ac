package base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

/** Dialog of the sign-in status screen; its owner decides whether it may be cancelled. */
public class StatusDialog extends AppCompatDialog {
    public StatusDialog(Activity activity) {
        super(activity);
    }
}
