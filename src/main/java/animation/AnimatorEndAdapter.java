/*
 * Runs the given action each time the animator it listens to ends; Animator also calls
 * onAnimationEnd after a cancel.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs an action when an animation ends. */
public final class AnimatorEndAdapter extends AnimatorListenerAdapter {
    private final Runnable action;

    public AnimatorEndAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        action.run();
    }
}
