package dialogs;

import com.lanviren.taxi.newdriver.view.DriverWalletActivity;

/** The wallet's progress dialog went away (kind 14): only showProgress(false) dismisses it, so nothing is left to do. */
public final class DismissAction implements Runnable {
    public DismissAction(DriverWalletActivity<?, ?, ?> activity, int kind) {
    }

    @Override
    public void run() {
    }
}
