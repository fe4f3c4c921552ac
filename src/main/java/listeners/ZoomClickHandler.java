// Ends a press-and-hold zoom: stops the repeating zoom-in (kind 0) or zoom-out (kind 1) task on the screen's handler.
package listeners;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class ZoomClickHandler implements Runnable {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public ZoomClickHandler(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.handler.removeCallbacks(kind == 0 ? activity.zoomInTask : activity.zoomOutTask);
    }
}
