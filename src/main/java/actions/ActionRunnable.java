/* Offer bubble actions by kind (25: dismiss, hiding the offer and its slider's touch area). */
package actions;

import android.view.View;

import app.ui.offerbubble.OfferBubble;

public final class ActionRunnable implements Runnable {
    public final OfferBubble bubble;
    public final int kind;

    public ActionRunnable(OfferBubble bubble, int kind) {
        this.bubble = bubble;
        this.kind = kind;
    }

    @Override
    public void run() {
        bubble.offerContainer.setVisibility(View.GONE);
        bubble.acceptTouchExpander.setVisibility(View.GONE);
    }
}
