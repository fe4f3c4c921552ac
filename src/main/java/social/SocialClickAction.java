/* Click on a social network icon of the support screen (kind 13): reports the network to the controller. */
package social;

import base.BaseActivity;

import getintouch.GetInTouchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback; invoke returns Unit.INSTANCE because Function0<Unit> must return a
 * value rather than void.
 */
public final class SocialClickAction implements Function0<Unit> {
    private final BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity;
    private final SocialSettings.Network network;
    private final int kind;

    public SocialClickAction(BaseActivity<?, ?, ? extends GetInTouchView.Listener> activity, SocialSettings.Network network, int kind) {
        this.activity = activity;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The activity may have no callback yet; then the click is dropped without reporting the
        // network.
        GetInTouchView.Listener listener = activity.getCallback();
        if (listener != null) {
            listener.onSocialClicked(network);
        }
        return Unit.INSTANCE;
    }
}
