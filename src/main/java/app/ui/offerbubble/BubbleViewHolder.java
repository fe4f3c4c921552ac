/* The offer bubble's views for its slide: the root, the bubble that moves and the view it lines up with. */
package app.ui.offerbubble;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class BubbleViewHolder {
    public static final TimeInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    public final View rootView;
    private final View bubble;
    private final View target;

    public BubbleViewHolder(View rootView, View bubble, View target) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.target = target;
    }

    public View bubbleView() {
        return bubble;
    }

    public View targetView() {
        return target;
    }
}
