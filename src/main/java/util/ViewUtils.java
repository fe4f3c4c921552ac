// Small view helpers.
package util;

import android.view.View;

public final class ViewUtils {
    // Shows the view, or hides it without keeping its space
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
