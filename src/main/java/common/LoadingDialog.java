package common;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/** A modal loading dialog (a Dialog, unlike base.ProgressDialog): a spinner and a message. */
public class LoadingDialog extends AppCompatDialog {
    private final TextView message;

    public LoadingDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(activity));
        message = new TextView(activity);
        content.addView(message);
        setContentView(content);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void showIn(Activity activity) {
        if (!activity.isFinishing() && !isShowing()) {
            show();
        }
    }
}
