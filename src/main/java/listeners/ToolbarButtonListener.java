/*
 * A Runnable for the wallet toolbar buttons. Kind 0 runs the activity's back handling. Any other
 * kind treats the activity as the wallet screen and tells its controller to add a card, and does
 * nothing while no controller is attached.
 */
package listeners;

import android.app.Activity;

import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

import wallet.WalletView;

/** Wallet toolbar: the navigation button goes back (kind 0), the action button adds a card (kind 1). */
public final class ToolbarButtonListener implements Runnable {
    private final Activity activity;
    private final int kind;

    public ToolbarButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            // The cast requires a DriverWalletActivity for every kind except 0.
            WalletView.Callback<?> callback = ((DriverWalletActivity<?, ?, ?>) activity).getCallback();
            if (callback != null) {
                callback.onAddClicked();
            }
        }
    }
}
