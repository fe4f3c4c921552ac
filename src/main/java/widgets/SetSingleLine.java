/* Turns the EditText's single-line mode on or off. */
package widgets;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetSingleLine implements Function1 {
    public final boolean singleLine;

    public SetSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    public Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        // setSingleLine also resets the maximum line count, to one or to unlimited, so applying it
        // after SetMaxLines undoes that limit.
        editText.setSingleLine(singleLine);
        return Unit.INSTANCE;
    }
}
