/* Converts density-independent pixels to pixels. */
package units;

import android.content.Context;
import android.util.TypedValue;

public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(Context context, float dp) {
        // Scales dp by the display density and truncates toward zero. For example, 10 dp at
        // density 2.75 is 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
