/*
 * Base for typed text fields on a TextField: subclasses turn values into text and back, and each
 * constructor installs a PatternInputFilter and a TextFieldWatcher, both given this field.
 * setValue clears the notifying flag while it writes the formatted text, then moves the cursor to
 * its end. filterInput rejects any edit whose resulting text does not fully match the optional
 * pattern.
 */
package formfields;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.vdleurope.R;

import java.util.function.Consumer;

import java.util.regex.Pattern;

import controls.ChatInputView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextFieldInput<T> extends ViewField<TextField> implements ChatInputView<T> {
    public abstract String formatValue(T value);

    public abstract T parseValue(String value);

    /**
     * Null means no restriction; setPattern compiles it from a regex string and throws
     * PatternSyntaxException on bad syntax.
     */
    public Pattern pattern;
    public Consumer<T> listener;

    @Override
    public final void setOnFocusChanged(Consumer<Boolean> consumer) {
        view.setOnFocusChangeListener(new FocusListener(consumer, 1));
    }

    @Override
    public final void setAssistiveText(String str) {
        view.setAssistiveText(str);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setLabel(String str) {
        view.setHint(str);
    }

    @Override
    public final void setOnValueChanged(Consumer<T> consumer) {
        listener = consumer;
    }

    @Override
    public final void setErrorText(String str) {
        ((TextField) view).setErrorText(str);
    }

    @Override
    public final void requestInputFocus() {
        view.requestFocus();
    }

    @Override
    public final void setPattern(String str) {
        pattern = str != null ? Pattern.compile(str) : null;
    }

    /**
     * setValue holds this false only around its setText call.
     */
    public boolean notifying = true;

    public TextFieldInput(TextField textField)
    {
        super(textField);
        // Each constructor passes its own number to PatternInputFilter; setFilters replaces any
        // filters the view already had.
        PatternInputFilter input = new PatternInputFilter(this, 2);
        TextFieldWatcher watcher = new TextFieldWatcher(this);

        view.setFilters(new InputFilter[] { input });
        view.addTextWatcher(watcher);
    }

    public TextFieldInput(View viewParent)
    {
        super(viewParent, R.id.edit_phone_text_field);
        PatternInputFilter input = new PatternInputFilter(this, 1);
        TextFieldWatcher watcher = new TextFieldWatcher(this);

        view.setFilters(new InputFilter[] { input });
        view.addTextWatcher(watcher);
    }

    public TextFieldInput(Activity activity, int viewId)
    {
        super(activity, viewId);
        PatternInputFilter input = new PatternInputFilter(this, 0);
        TextFieldWatcher watcher = new TextFieldWatcher(this);

        view.setFilters(new InputFilter[] { input });
        view.addTextWatcher(watcher);
    }

    @Override
    public final void setValue(T value) {
        notifying = false;

        view.setText(formatValue(value));

        notifying = true;

        String text = formatValue(value);
        // The cursor goes to the end of the formatted text, and null text counts as 0.
        int length = text != null ? text.length() : 0;

        view.setCursorToPos(length);
    }

    // Rejects an edit whose result would not match the pattern by keeping the replaced text
    public static CharSequence filterInput(TextFieldInput<?> field,
                                           CharSequence source,
                                           int start,
                                           int end,
                                           Spanned dest,
                                           int dstart,
                                           int dend) {
        Intrinsics.checkNotNullParameter(field, "this$0");
        if (field.pattern != null) {
            // Builds the text the edit would produce, e.g. dest "12", dstart = dend = 2 and source
            // "a" give "12a", then requires the whole of it to match.
            StringBuilder sbWithTempValue = new StringBuilder(dest).replace(dstart,
                    dend, source.subSequence(start, end).toString());

            Pattern temp = field.pattern;
            Intrinsics.checkNotNull(temp);

            if (!temp.matcher(sbWithTempValue).matches()) {
                // Returning the replaced part of dest keeps the old text, so a rejected insertion
                // (dstart equal to dend) yields an empty string; the result is Spanned or plain
                // String to follow source.
                return source instanceof Spanned ? dest.subSequence(dstart, dend)
                        : dest.subSequence(dstart, dend).toString();
            }
        }

        // Null tells the InputFilter machinery to accept the edit unchanged.
        return null;
    }

    /**
     * Accepts 1 for plain text and 2 for password; 0 and any other value end in an exception.
     */
    public final void setInputType(int inputType) {
        wm.u_2.g(inputType, "inputType");
        if (inputType == 0) {
            throw null;
        }
        int ordinal = inputType - 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            view.setPasswordType(true);
        } else {
            view.setPasswordType(false);
        }
    }
}
