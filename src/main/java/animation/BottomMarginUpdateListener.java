/*
 * On each animation frame, writes the animator's current Integer value into the given bottom
 * margin and asks the view for a new layout, so the margin change shows on screen.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies an animated bottom margin (kind 1) to a view. */
public final class BottomMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.MarginLayoutParams params;
    private final View view;

    public BottomMarginUpdateListener(ViewGroup.MarginLayoutParams params, View view, int kind) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values, such as ValueAnimator.ofInt.
        params.bottomMargin = (Integer) animation.getAnimatedValue();
        view.requestLayout();
    }
}
