// Delayed hide tasks, by kind.
package tasks;

import android.view.View;

public final class HideTask implements Runnable {
    public final View label;
    public final View button;
    public final int kind;

    public HideTask(View label, View button, int kind) {
        this.label = label;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                // the navigate button folds back to its icon
                label.clearAnimation();
                label.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
