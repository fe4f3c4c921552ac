/* Toolbar clicks of the support screen: kind 0 the navigation button, kind 1 the screen action; reported to the controller. */
package callbacks;

import base.BaseActivity;

import getintouch.GetInTouchView;

public final class ActivityCallback implements Runnable {
    private final BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity;
    private final int kind;

    public ActivityCallback(BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        GetInTouchView.Listener listener = activity.getCallback();
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onNavigationClicked();
        } else {
            listener.onScreenActionClicked();
        }
    }
}
