/* Gives a button a drop shadow: an elevation and an outline that follows its background. */
package shadows;

import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

public final class ShadowHelper {
    private ShadowHelper() {
    }

    public static void applyShadow(AppCompatButton button) {
        button.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        ViewCompat.setElevation(button, button.getResources().getDisplayMetrics().density * 4f);
    }
}
