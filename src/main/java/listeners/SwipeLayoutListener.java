// The on-the-way slider's insets under the name the screen uses (= callbacks.ViewInsetsCallback).
package listeners;

import android.view.View;

import callbacks.ViewInsetsCallback;

public final class SwipeLayoutListener extends ViewInsetsCallback {
    public SwipeLayoutListener(View view, int kind) {
        super(view, kind);
    }
}
