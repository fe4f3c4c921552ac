// Animated show/hide and rotation of views.
package anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ViewAnimations {
    // Shows or hides (GONE) the view, fading over durationMs when animate is set
    public static void animateVisibility(View view, boolean visible, boolean animate, int durationMs) {
        int target = visible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() == target) return;
        view.clearAnimation();
        view.setVisibility(target);
        if (animate) {
            Animation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            fade.setDuration(durationMs);
            view.startAnimation(fade);
        }
    }

    // Turns the image upside down, or back
    public static void setRotated(ImageView view, boolean rotated) {
        view.setRotation(rotated ? 180f : 0f);
    }
}
