/* The XML-attribute form of TextField's TextFieldSetInputType. */
package widgets;

import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextFieldSetInputType;

import functions.UnaryFunction;

import kotlin.Unit;

public final class SetInputType implements UnaryFunction {
    public final int inputType;

    public SetInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public Object apply(Object obj) {
        EditText view = (EditText) obj;
        new TextFieldSetInputType(inputType).apply(view);
        return Unit.INSTANCE;
    }
}
