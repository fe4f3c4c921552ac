/* Once laid out, gives the start slider the accept slider's size, so the one shown in turn sits in the same place. */
package driverui;

import android.view.ViewGroup;

import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class SlideToActionSync implements Runnable {
    private final SlideToActionView start;
    private final SlideToActionView accept;

    public SlideToActionSync(SlideToActionView start, SlideToActionView accept) {
        this.start = start;
        this.accept = accept;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = start.getLayoutParams();
        params.width = accept.getLayoutParams().width;
        params.height = accept.getLayoutParams().height;
        start.setLayoutParams(params);
    }
}
