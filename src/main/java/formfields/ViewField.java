package formfields;

import android.app.Activity;
import android.view.View;

/** Binds one view by id (on an activity or inside a parent view) and gives it visibility, enabled state and click. */
public class ViewField<TView extends View> {
    public final TView view;

    public ViewField(Activity activity, int id) {
        this((TView) activity.findViewById(id));
    }

    public ViewField(View parent, int id) {
        this((TView) parent.findViewById(id));
    }

    public ViewField(TView view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void setContentDescription(String description) {
        view.setContentDescription(description);
    }

    public void setOnClickAction(Runnable action) {
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
