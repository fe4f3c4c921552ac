/* Turns the EditText's single-line mode on or off. */
package widgets;

import android.widget.EditText;

import functions.UnaryFunction;

import kotlin.Unit;

public final class SetSingleLine implements UnaryFunction {
    public final boolean singleLine;

    public SetSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    public Object apply(Object obj) {
        EditText editText = (EditText) obj;
        editText.setSingleLine(singleLine);
        return Unit.INSTANCE;
    }
}
