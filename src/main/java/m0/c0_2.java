/* AndroidX ViewCompat under the short name the swipe list and offer bubble call (l, D, E). */
package m0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class c0_2 {
    private c0_2() {
    }

    public static Float l(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void D(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void E(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
