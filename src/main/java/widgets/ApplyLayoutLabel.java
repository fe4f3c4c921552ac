/* The XML-attribute form of TextField's TextFieldSetLayoutHint. */
package widgets;

import com.google.android.material.textfield.TextInputLayout;

import com.lanviren.taxi.design.customviews.TextFieldSetLayoutHint;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Has the same shape as the filter adapter, but acts on the TextInputLayout around the field
 * rather than on the EditText itself.
 */
public final class ApplyLayoutLabel implements Function1 {
    public final String label;

    public ApplyLayoutLabel(String label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException when given anything but a TextInputLayout, such as the inner
        // EditText.
        TextInputLayout view = (TextInputLayout) obj;
        new TextFieldSetLayoutHint(label).invoke(view);
        return Unit.INSTANCE;
    }
}
