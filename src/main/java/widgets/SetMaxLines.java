/* Sets the EditText's maximum line count. */
package widgets;

import android.widget.EditText;

import functions.UnaryFunction;

import kotlin.Unit;

public final class SetMaxLines implements UnaryFunction {
    public final int maxLines;

    public SetMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public Object apply(Object obj) {
        EditText editText = (EditText) obj;
        editText.setMaxLines(maxLines);
        return Unit.INSTANCE;
    }
}
