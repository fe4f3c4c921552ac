package base;

import android.view.View;

/** Click listener running a Runnable; kind 1 runs it on every click. */
public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable runnable;
    public final int kind;

    public RunnableClickListener(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && runnable != null) {
            runnable.run();
        }
    }
}
