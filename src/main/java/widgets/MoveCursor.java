/* Moves the EditText's cursor to a position. */
package widgets;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MoveCursor implements Function1 {
    public final int position;

    public MoveCursor(int position) {
        this.position = position;
    }

    @Override
    public Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // A single index places a collapsed cursor; an index beyond the current text length throws
        // IndexOutOfBoundsException, so apply this after the text is set.
        editText.setSelection(position);
        return Unit.INSTANCE;
    }
}
