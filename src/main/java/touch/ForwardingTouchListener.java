/* Passes touches on a larger area to the offer bubble's accept slider (kind 3), so the slider is easier to grab. */
package touch;

import android.view.MotionEvent;
import android.view.View;

import app.ui.offerbubble.OfferBubble;

public final class ForwardingTouchListener implements View.OnTouchListener {
    public final OfferBubble bubble;
    public final int kind;

    public ForwardingTouchListener(OfferBubble bubble, int kind) {
        this.bubble = bubble;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return bubble.acceptSlider.onTouchEvent(event);
    }
}
