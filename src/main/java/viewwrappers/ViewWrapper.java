/*
 * Wraps a view found by id and accepts time-line progress for it, passing progress on only when
 * the view is a TimeLine.
 */
package viewwrappers;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.newdriver.widget.TimeLine;

import controls.TimeLineInterface;
import formfields.ViewField;

/** A plain view wrapper, given to callers as a time line control. */
public class ViewWrapper<TView extends View> extends ViewField<TView> implements TimeLineInterface {
    public ViewWrapper(Activity activity, int id) {
        super(activity, id);
    }

    public ViewWrapper(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void setProgress(float fraction) {
        // Any other view type ignores the call.
        if (view instanceof TimeLine) {
            ((TimeLine) view).setProgress(fraction);
        }
    }
}
