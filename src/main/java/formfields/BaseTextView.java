/*
 * Wraps a TextView under several message-view contracts. setValue replaces the shown text and
 * setHint replaces the hint, while visibility, enabled state and clicks come from ViewField.
 */
package formfields;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import controls.MessageTextView;

/** A text view wrapper: the value is the shown text. */
public class BaseTextView<TView extends TextView> extends ViewField<TView> implements MessageTextView<String>, timeselect.MessageTextView, uicontracts.MessageTextView {
    public BaseTextView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseTextView(View parent, int id) {
        super(parent, id);
    }

    public BaseTextView(TView view) {
        super(view);
    }

    @Override
    public void setValue(String value) {
        // Null shows empty text.
        view.setText(value);
    }

    public void setHint(String hint) {
        view.setHint(hint);
    }
}
