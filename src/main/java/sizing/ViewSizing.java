package sizing;

import android.view.View;
import android.view.ViewGroup;

/** Gives a view a square size from a dimension resource. */
public final class ViewSizing {
    public static void setSize(View view, int dimenRes) {
        int size = view.getResources().getDimensionPixelSize(dimenRes);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
}
