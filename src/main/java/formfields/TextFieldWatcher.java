package formfields;

import android.text.Editable;
import android.text.TextWatcher;

/** Reports the user's edits of a TextFieldInput as parsed values; values set from code stay quiet. */
public final class TextFieldWatcher implements TextWatcher {
    public final TextFieldInput field;

    public TextFieldWatcher(TextFieldInput field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (field.notifying && field.listener != null) {
            field.listener.accept(field.parseValue(s.toString()));
        }
    }
}
