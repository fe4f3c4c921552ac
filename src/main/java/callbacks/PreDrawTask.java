/* A pre-draw task: runs its action on its view. */
package callbacks;

import android.view.View;

import java.util.function.Consumer;

public final class PreDrawTask implements Runnable {
    private final Consumer<View> action;
    private final View view;

    public PreDrawTask(Consumer<View> action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        action.accept(view);
    }
}
