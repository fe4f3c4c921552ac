/* Posted TextField work by kind: 9 runs a queued action on its slot's view, 10 focuses the EditText and opens the keyboard. */
package runnables;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextField;

import kotlin.jvm.functions.Function1;

/**
 * Posted work that either runs an action on a slot's view or focuses an EditText and opens the
 * keyboard, chosen by kind.
 */
public final class SwitchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public SwitchRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 9 runs the action; every other kind takes the keyboard branch, which casts
        // first to an EditText.
        if (kind == 9) {
            ((Function1) second).invoke(((TextField.ViewSlot) first).view);
        } else {
            EditText editText = (EditText) first;
            // The view is focused first because the input method shows the keyboard for the
            // focused view.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
