package base;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/** Modal "working" dialog: a spinner and a message, shown over a screen until dismissed. */
public class ProgressDialog extends AppCompatDialog {
    private final TextView message;
    /** Run each time the shown dialog goes away. */
    public Runnable dismissListener;

    public ProgressDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        message = new TextView(activity);
        message.setPadding(padding, 0, 0, 0);
        content.addView(message);
        setContentView(content);
        setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.run();
            }
        });
    }

    public final void setMessage(String text) {
        message.setText(text);
    }

    /** Shows it over activity, unless it is showing or activity is going away. */
    public final void show(Activity activity) {
        if (!activity.isFinishing() && !isShowing()) {
            show();
        }
    }
    public final void showIn(Activity activity) {
        show(activity);
    }
}
