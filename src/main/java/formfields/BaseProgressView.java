package formfields;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import controls.ProgressInterface;

/** A progress wrapper: shown or hidden, with a message when the view shows text. */
public class BaseProgressView<TView extends View> extends ViewField<TView> implements ProgressInterface {
    public BaseProgressView(Activity activity, int id) {
        super(activity, id);
    }

    public BaseProgressView(View parent, int id) {
        super(parent, id);
    }

    public BaseProgressView(TView view) {
        super(view);
    }

    @Override
    public void setText(String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
