package m0;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies an animated bottom margin (kind 1) to a view. */
public final class i0_2 implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.MarginLayoutParams params;
    private final View view;

    public i0_2(ViewGroup.MarginLayoutParams params, View view, int kind) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.bottomMargin = (Integer) animation.getAnimatedValue();
        view.requestLayout();
    }
}
