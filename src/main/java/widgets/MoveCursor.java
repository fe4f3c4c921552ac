/* Moves the EditText's cursor to a position. */
package widgets;

import android.widget.EditText;

import functions.UnaryFunction;

import kotlin.Unit;

public final class MoveCursor implements UnaryFunction {
    public final int position;

    public MoveCursor(int position) {
        this.position = position;
    }

    @Override
    public Object apply(Object obj) {
        EditText editText = (EditText) obj;
        editText.setSelection(position);
        return Unit.INSTANCE;
    }
}
