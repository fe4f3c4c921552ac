/* Shows ClearableEditText's clear icon while it is focused and holds text. */
package viewsupport;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanviren.taxi.design.customviews.ClearableEditText;

/**
 * Called on every text change of one ClearableEditText.
 */
public final class ClearIconWatcher implements TextWatcher {
    public final ClearableEditText editText;

    public ClearIconWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon shows only when the field has focus and the new text is non-empty, so deleting
        // the last character hides it. Focus changes without a text change don't reach this
        // watcher.
        ClearableEditText.updateClearIcon(editText, editText.hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
