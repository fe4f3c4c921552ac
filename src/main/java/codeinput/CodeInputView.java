/*
 * Renders the code screen's digit cells into one TextView. setLength and setCode each store their
 * value and redraw, so they may come in any order. Example: length 4 with code "12" shows "12––",
 * and a code longer than the length shows all its digits.
 */
package codeinput;

import android.app.Activity;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.ViewField;

import input.CodeInput;

/** The digit cells of the code screen: typed digits, then a dash for each one still missing. */
public final class CodeInputView extends ViewField<TextView> implements CodeInput {
    public int length;
    public String code = "";

    public CodeInputView(Activity activity) {
        super(activity, R.id.identity_code_input);
    }

    @Override
    public void setLength(int length) {
        this.length = length;
        render();
    }

    @Override
    public void setCode(String code) {
        this.code = code == null ? "" : code;
        render();
    }

    private void render() {
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < Math.max(length, code.length()); i++) {
            cells.append(i < code.length() ? code.charAt(i) : '–');
        }
        view.setText(cells);
    }
}
