/*
 * Shows title-and-message dialogs over the given activity and keeps the one currently shown in
 * dialog.
 */
package views;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import dialogs.DialogManager;

/** Message dialogs shown over an activity, one at a time. */
public final class ActivityDialogs implements DialogManager {
    public final Activity activity;
    public AlertDialog dialog;

    public ActivityDialogs(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String title, String message) {
        // The previous dialog is dismissed first, so at most one message is on screen at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The OK button has no listener, so it only closes the dialog.
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
