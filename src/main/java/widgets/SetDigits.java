/* Limits the EditText to the given characters (android:digits). */
package widgets;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetDigits implements Function1 {
    public final String digits;

    public SetDigits(String digits) {
        this.digits = digits;
    }

    @Override
    public Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // Replaces the key listener, so a later input-type change that installs its own listener
        // undoes this; only characters found in digits are accepted.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        return Unit.INSTANCE;
    }
}
