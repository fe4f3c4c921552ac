/*
 * Base for on/off views. The value field holds the state, and setValue stores a changed state and
 * calls the subclass's refresh() to draw it. The click installed by setOnToggleListener only
 * proposes the flipped state and never changes value itself, so the listener must call setValue
 * for the view to follow.
 */
package formfields;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import controls.ToggleInterface;

/** An on/off wrapper: refresh() shows the value; a click asks the listener for the opposite value. */
public abstract class BaseIdView<TView extends View> extends ViewField<TView> implements ToggleInterface {
    public boolean value;
    public Consumer<Boolean> listener;

    public BaseIdView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseIdView(View parent, int id) {
        super(parent, id);
    }

    public BaseIdView(TView view) {
        super(view);
    }

    public abstract void refresh();

    @Override
    public void setValue(Boolean value) {
        // Null counts as off, and refresh runs only on a real change, so setting the same value
        // twice draws once.
        boolean newValue = value != null && value;
        if (newValue != this.value) {
            this.value = newValue;
            refresh();
        }
    }

    @Override
    public void setOnToggleListener(Consumer<Boolean> listener) {
        this.listener = listener;
        view.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.accept(!this.value);
            }
        });
    }
}
