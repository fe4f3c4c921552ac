/* InfinityProgress animation frames: kind 0 moves the gradient band across the width, kind 1 fades the view's alpha. */
package viewsupport;

import android.animation.ValueAnimator;

import com.lanviren.taxi.design.customviews.InfinityProgress;

/**
 * Handles frames of an InfinityProgress animator; kind selects the effect.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfinityProgress view;
    public final int kind;

    public ProgressUpdateListener(InfinityProgress view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float value = (Float) animation.getAnimatedValue();
        // Kind 1 uses the value directly as alpha, so the animator's range is the fade range.
        if (kind == 1) {
            view.setAlpha(value);
            return;
        }
        // Shifts the band by value times the view width. For example, 0.5 on a 400 px view moves
        // it 200 px right.
        view.shaderMatrix.setTranslate(value * view.getWidth(), 0f);
        // The gradient may not exist yet; the matrix is still updated, and invalidate redraws the
        // view.
        if (view.gradient != null) {
            view.gradient.setLocalMatrix(view.shaderMatrix);
        }
        view.invalidate();
    }
}
