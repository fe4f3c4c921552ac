/* Sets the EditText's maximum line count. */
package widgets;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetMaxLines implements Function1 {
    public final int maxLines;

    public SetMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // Caps the view's height at maxLines lines; it does not limit how many lines the text
        // itself holds.
        editText.setMaxLines(maxLines);
        return Unit.INSTANCE;
    }
}
