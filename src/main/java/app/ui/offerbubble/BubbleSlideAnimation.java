/*
 * A Runnable that slides the holder's bubble view over 500 ms, with the holder's shared
 * interpolator, to an X translation of the size_M dimension and a Y translation equal to the
 * target view's top.
 */
package app.ui.offerbubble;

import android.view.View;

import com.lanviren.taxi.driver.vdleurope.R;

public final class BubbleSlideAnimation implements Runnable {
    public final BubbleViewHolder ownerView;

    @Override
    public final void run() {
        this.ownerView.bubbleView()
            .animate()
            .translationX(this.ownerView.rootView.getResources().getDimension(R.dimen.size_M))
            .translationY(this.ownerView.targetView()
                .getTop())
            .setInterpolator(BubbleViewHolder.INTERPOLATOR)
            .setDuration(500L)
            .start();
    }

    public BubbleSlideAnimation(View view, BubbleViewHolder ownerView) {
        this.ownerView = ownerView;
    }

}
