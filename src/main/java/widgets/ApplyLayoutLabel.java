/* The XML-attribute form of TextField's TextFieldSetLayoutHint. */
package widgets;

import com.google.android.material.textfield.TextInputLayout;

import com.lanviren.taxi.design.customviews.TextFieldSetLayoutHint;

import functions.UnaryFunction;

import kotlin.Unit;

public final class ApplyLayoutLabel implements UnaryFunction {
    public final String label;

    public ApplyLayoutLabel(String label) {
        this.label = label;
    }

    @Override
    public Object apply(Object obj) {
        TextInputLayout view = (TextInputLayout) obj;
        new TextFieldSetLayoutHint(label).apply(view);
        return Unit.INSTANCE;
    }
}
