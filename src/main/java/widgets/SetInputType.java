/* The XML-attribute form of TextField's TextFieldSetInputType. */
package widgets;

import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextFieldSetInputType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Carries an android.text.InputType bit mask, such as TYPE_CLASS_NUMBER, and applies it through
 * TextFieldSetInputType when invoked on an EditText.
 */
public final class SetInputType implements Function1 {
    public final int inputType;

    public SetInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public Object invoke(Object obj) {
        EditText view = (EditText) obj;
        new TextFieldSetInputType(inputType).invoke(view);
        return Unit.INSTANCE;
    }
}
