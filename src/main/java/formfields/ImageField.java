/*
 * Base for a view field looked up by a fixed id that depends on the source: one id when found in
 * an activity, another when found in a parent view.
 */
package formfields;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.MessageTextView;

public abstract class ImageField<TView extends View> extends ViewField<TView> implements MessageTextView {

    public ImageField(Activity activity) {
        super(activity, R.id.turn_on_page_image);
    }

    public ImageField(View view) {
        super(view, R.id.driver_waypoint_image);
    }
}
