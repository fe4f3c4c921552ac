// The list divider under the name the payment screen uses (= decorations.DividerDecoration).
package decoration;

import android.content.Context;

public final class DividerDecoration extends decorations.DividerDecoration {
    public DividerDecoration(Context context, int sizeRes, int color) {
        super(context, sizeRes, color);
    }
}
