/* A click listener that runs a no-argument function. */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickListenerAdapter implements View.OnClickListener {
    private final Function0<?> function;

    public ClickListenerAdapter(Function0<?> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        // A function that also implements Function1 gets the clicked view as its argument. Any
        // other function is invoked with no argument, and its result is discarded.
        if (function instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, ?>) function).invoke(view);
        } else {
            function.invoke();
        }
    }
}
