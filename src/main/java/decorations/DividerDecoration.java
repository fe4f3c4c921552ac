/* A thin divider line between the rows of a vertical list. */
package decorations;

import android.content.Context;

import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }

    // A divider of the given thickness (dimen resource) and colour
    public DividerDecoration(Context context, int sizeRes, int color) {
        this(context);
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        line.setSize(0, context.getResources().getDimensionPixelSize(sizeRes));
        setDrawable(line);
    }
}
