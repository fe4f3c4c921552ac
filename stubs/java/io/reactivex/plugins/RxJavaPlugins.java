// Stand-in for the RxJava 2 plugin hooks (only its undeliverable-error hook): the error is logged.
package io.reactivex.plugins;

import android.util.Log;

public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    public static void c(Throwable error) {
        Log.e("RxJava", "undeliverable error", error);
    }
}
