package formfields;

import android.view.View;

import java.util.function.Consumer;

/** Focus listener; kind 1 hands the new focus state to the consumer. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Consumer<Boolean> consumer;
    public final int kind;

    public FocusListener(Consumer<Boolean> consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (kind == 1) {
            consumer.accept(hasFocus);
        }
    }
}
