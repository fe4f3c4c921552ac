/* The XML-attribute form of TextField's TextFieldSetFilters. */
package widgets;

import android.text.InputFilter;
import android.widget.EditText;

import com.lanviren.taxi.design.customviews.TextFieldSetFilters;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Wraps the filter array as a one-argument Kotlin function, so it can be passed wherever a
 * Function1 over the text view is expected.
 */
public final class ApplyInputFilters implements Function1 {
    public final InputFilter[] filters;

    public ApplyInputFilters(InputFilter[] filters) {
        this.filters = filters;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not an EditText.
        EditText view = (EditText) obj;
        new TextFieldSetFilters(filters).invoke(view);
        return Unit.INSTANCE;
    }
}
