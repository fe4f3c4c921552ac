/*
 * Serves as both the no-argument and the one-argument Kotlin callback of the wallet screen. The
 * no-argument form calls the controller and does nothing while getCallback() returns null; kind 0
 * means the expired button, and any other kind means the screen started. The one-argument form
 * delegates to it unless kind is 2.
 */
package listeners;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wallet.WalletView;

/** Wallet events: expired button clicked (kind 0), screen started (kind 1), a card clicked (kind 2, given the card's view). */
public final class WalletCallbackAction implements Function0<Unit>, Function1<Object, Unit> {
    private final DriverWalletActivity<?, ?, ?> activity;
    private final int kind;

    public WalletCallbackAction(DriverWalletActivity<?, ?, ?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        WalletView.Callback<?> callback = activity.getCallback();
        if (callback != null) {
            if (kind == 0) {
                callback.onExpiredButtonClicked();
            } else {
                callback.onViewStarted();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object view) {
        if (kind != 2) {
            // For kinds 0 and 1 the argument is ignored.
            return invoke();
        }
        // The clicked card's position is its child index in walletList, so the view must be a
        // direct child; otherwise indexOfChild gives -1.
        activity.selectItem(activity.walletList.indexOfChild((View) view));
        return Unit.INSTANCE;
    }
}
