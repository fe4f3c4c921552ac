/* The pickers' name for SpacingDecoration. */
package decorations;

import android.content.Context;

public class SpacingItemDecoration extends SpacingDecoration {
    public SpacingItemDecoration(Context context) {
        super(context);
    }
}
