/* Moves the EditText's cursor to a position. */
package widgets;

import android.widget.EditText;

import functions.UnaryFunction;

import unit.UnitValue;

public final class MoveCursor implements UnaryFunction {
    public final int position;

    public MoveCursor(int position) {
        this.position = position;
    }

    @Override
    public Object apply(Object obj) {
        EditText editText = (EditText) obj;
        editText.setSelection(position);
        return UnitValue.INSTANCE;
    }
}
