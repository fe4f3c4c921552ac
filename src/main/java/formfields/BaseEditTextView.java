/*
 * Wraps an EditText so code can set its text, hint, error and focus, while the user's typing
 * reaches one consumer. Both constructors install a single TextWatcher. setValue lowers the
 * notifying flag around its own setText, so the watcher forwards only text the user typed and not
 * text pushed in from code.
 */
package formfields;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.function.Consumer;

import controls.InputInterface;

/** An edit-text wrapper: value, hint, error, focus and a listener for the user's edits. */
public class BaseEditTextView extends ViewField<EditText> implements InputInterface {
    /**
     * Null until setOnChangeListener is called, and edits are dropped while it is null.
     */
    public Consumer<String> changeListener;
    /**
     * False only during setValue, whose setText runs the watcher synchronously; without it every
     * update from code would come back to the listener as if the user had typed it.
     */
    private boolean notifying = true;

    public BaseEditTextView(Activity activity, int id) {
        super(activity, id);
        watchEdits();
    }

    public BaseEditTextView(EditText view) {
        super(view);
        watchEdits();
    }

    private void watchEdits() {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged gets the whole new text, so the listener receives the full
                // value rather than the changed range.
                if (notifying && changeListener != null) {
                    changeListener.accept(s.toString());
                }
            }
        });
    }

    @Override
    public void setValue(String value) {
        notifying = false;
        view.setText(value);
        notifying = true;
    }

    @Override
    public void setHint(String hint) {
        view.setHint(hint);
    }

    @Override
    public void setError(String error) {
        view.setError(error);
    }

    @Override
    public void setOnChangeListener(Consumer<String> listener) {
        changeListener = listener;
    }

    @Override
    public void focus() {
        view.requestFocus();
    }
}
