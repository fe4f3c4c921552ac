package tasks;

import android.animation.ValueAnimator;

import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

/** A wallet margin animation ended (kind 20): it leaves the activity's running animators. */
public final class AnimationFinishedAction implements Runnable {
    private final DriverWalletActivity<?, ?, ?> activity;
    private final ValueAnimator animator;

    public AnimationFinishedAction(DriverWalletActivity<?, ?, ?> activity, ValueAnimator animator, int kind) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void run() {
        activity.runningAnimators.remove(animator);
    }
}
