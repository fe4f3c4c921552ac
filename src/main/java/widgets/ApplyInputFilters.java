/* The XML-attribute form of TextField's TextFieldSetFilters. */
package widgets;

import android.text.InputFilter;
import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextFieldSetFilters;

import functions.UnaryFunction;

import kotlin.Unit;

public final class ApplyInputFilters implements UnaryFunction {
    public final InputFilter[] filters;

    public ApplyInputFilters(InputFilter[] filters) {
        this.filters = filters;
    }

    @Override
    public Object apply(Object obj) {
        EditText view = (EditText) obj;
        new TextFieldSetFilters(filters).apply(view);
        return Unit.INSTANCE;
    }
}
