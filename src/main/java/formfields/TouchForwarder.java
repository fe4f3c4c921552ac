// Hands the touches of an enlarged area to its slider (= driverui.SlideTouchListener with one slider), by kind.
package formfields;

import android.view.MotionEvent;
import android.view.View;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import driverui.SlideTouchListener;

public final class TouchForwarder implements View.OnTouchListener {
    private final SlideTouchListener forward;

    public TouchForwarder(SlideToActionView slider, int kind) {
        forward = new SlideTouchListener(slider, slider);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return forward.onTouch(v, event);
    }
}
