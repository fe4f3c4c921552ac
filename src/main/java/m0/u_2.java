/* Runs an action once, just before the view's next draw (AndroidX OneShotPreDrawListener). */
package m0;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class u_2 {
    private u_2() {
    }

    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
