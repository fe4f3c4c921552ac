package formfields;

import android.text.InputFilter;
import android.text.Spanned;

/** The pattern filter of a TextFieldInput; every kind (one per constructor of the field) filters alike. */
public final class PatternInputFilter implements InputFilter {
    public final TextFieldInput<?> field;
    public final int kind;

    public PatternInputFilter(TextFieldInput<?> field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return TextFieldInput.filterInput(field, source, start, end, dest, dstart, dend);
    }
}
