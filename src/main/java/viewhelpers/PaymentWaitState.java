// The "waiting for payment" text's animation: while active its colour pulses between two colours.
package viewhelpers;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class PaymentWaitState {
    public int firstColor;
    public int secondColor;
    public View view;
    public boolean active;
    public ObjectAnimator animator;

    // Starts or stops the pulse to match active
    public void update() {
        boolean run = active && view instanceof TextView;
        if (run && animator == null) {
            animator = ObjectAnimator.ofInt(view, "textColor", firstColor, secondColor);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setDuration(800);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else if (!run && animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
