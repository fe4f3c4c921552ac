/* The label bubble of a text marker: a rounded box of a given colour holding one text line. */
package views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.vdleurope.R;

/**
 * Builds its views in code: a frame with a rounded, colourable background around one TextView,
 * exposed as rootView.
 */
public final class MarkerTextView {
    public final View rootView;
    public final TextView textView;
    /**
     * Kept as a field so setColor can recolour the frame later without rebuilding it.
     */
    private final GradientDrawable background = new GradientDrawable();

    public MarkerTextView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.size_S);
        // Vertical padding is half the horizontal one, by integer division. For example, 9 px
        // gives 9 left and right and 4 top and bottom.
        frame.setPadding(padding, padding / 2, padding, padding / 2);
        background.setCornerRadius(context.getResources().getDimension(R.dimen.button_corner_radius));
        frame.setBackground(background);
        textView = new TextView(context);
        frame.addView(textView);
        rootView = frame;
    }

    /**
     * Changes only the fill of the shared drawable; the rounded corners and padding stay.
     */
    public void setColor(int color) {
        background.setColor(color);
    }
}
