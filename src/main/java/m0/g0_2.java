/* A pre-draw task: runs its action on its view. */
package m0;

import android.view.View;

import java.util.function.Consumer;

public final class g0_2 implements Runnable {
    private final Consumer<View> action;
    private final View view;

    public g0_2(Consumer<View> action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        action.accept(view);
    }
}
