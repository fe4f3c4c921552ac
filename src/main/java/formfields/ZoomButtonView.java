/*
 * Wraps a view whose touch listener runs repeatAction when a press starts and clickAction when the
 * press ends by release or cancel. Both actions are public fields read at touch time, so they may
 * be set after construction.
 */
package formfields;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A press-and-hold button: repeatAction runs when pressed, clickAction when released or cancelled. */
public class ZoomButtonView<TView extends View> extends ViewField<TView> {
    public Runnable repeatAction;
    public Runnable clickAction;

    public ZoomButtonView(Activity activity, int id) {
        super(activity, id);
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && repeatAction != null) {
                repeatAction.run();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && clickAction != null) {
                clickAction.run();
            }
            // Returning true consumes every touch, so the view's own click and long-click handling
            // never run.
            return true;
        });
    }
}
