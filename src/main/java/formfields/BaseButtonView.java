package formfields;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import controls.ButtonInterface;

/** A button wrapper: the value is its text (when the view shows text) and the click runs the action. */
public class BaseButtonView<TView extends View> extends ViewField<TView> implements ButtonInterface, uicontracts.ButtonInterface {
    public BaseButtonView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseButtonView(View parent, int id) {
        super(parent, id);
    }

    public BaseButtonView(TView view) {
        super(view);
    }

    @Override
    public void setValue(String value) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
