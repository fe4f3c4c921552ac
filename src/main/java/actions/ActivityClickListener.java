/* Click on the support screen's "powered by" footer (kind 4): reported to the controller. */
package actions;

import android.view.View;

import base.BaseActivity;

import getintouch.GetInTouchView;

/**
 * Fetches the screen's controller on each click instead of keeping it, so the click reaches
 * whichever controller the activity holds at that moment.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity;
    private final int kind;

    public ActivityClickListener(BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GetInTouchView.Listener listener = activity.getCallback();
        // With no controller, getCallback gives null and the click is dropped.
        if (listener != null) {
            listener.onPoweredByClicked();
        }
    }
}
