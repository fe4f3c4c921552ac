/*
 * Gives a view a rounded-rectangle outline covering its full current width and height, with the
 * button_corner_radius corner radius, recomputed on each call so it follows the view's size.
 */
package app.ui.offerbubble;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lanviren.taxi.driver.vdleurope.R;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final Context context;

    public RoundedOutlineProvider(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(
            0,
            0,
            view.getWidth(),
            view.getHeight(),
            this.context.getResources().getDimension(R.dimen.button_corner_radius)
        );
    }
}
