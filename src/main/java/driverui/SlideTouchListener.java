/* Hands the touches of the enlarged touch area to the slider shown (accept, else start). */
package driverui;

import android.view.MotionEvent;
import android.view.View;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class SlideTouchListener implements View.OnTouchListener {
    private final SlideToActionView accept;
    private final SlideToActionView start;

    public SlideTouchListener(SlideToActionView accept, SlideToActionView start) {
        this.accept = accept;
        this.start = start;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The accept slider wins when visible; otherwise start is picked even if hidden, and the
        // check below then rejects it.
        SlideToActionView target = accept.getVisibility() == View.VISIBLE ? accept : start;
        if (target.getVisibility() != View.VISIBLE || !target.isEnabled()) {
            return false;
        }
        // A copy is forwarded so the caller's event stays unchanged, and the copy is recycled
        // after dispatch.
        MotionEvent forwarded = MotionEvent.obtain(event);
        int[] from = new int[2];
        int[] to = new int[2];
        v.getLocationInWindow(from);
        target.getLocationInWindow(to);
        // Moves the coordinates from the touch area's frame into the slider's using both window
        // positions: with the area at x 100 and the slider at x 120, a touch at 50 becomes 30.
        forwarded.offsetLocation(from[0] - to[0], from[1] - to[1]);
        boolean handled = target.dispatchTouchEvent(forwarded);
        forwarded.recycle();
        return handled;
    }
}
