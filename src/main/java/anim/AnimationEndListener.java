// Runs its target when an animation ends.
package anim;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Runnable target;

    public AnimationEndListener(Runnable target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Only the end runs the target; a start or a repeat does nothing.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        target.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
