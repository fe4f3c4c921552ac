/*
 * Passes each launch, unregister and getContract call straight to the wrapped launcher.
 */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** Stand-in for the launcher that ActivityResultRegistry.register returns, under its shrunk name. */
public final class ActivityResultRegistry$a<I> extends ActivityResultLauncher<I> {
    public final ActivityResultLauncher<I> launcher;

    public ActivityResultRegistry$a(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }
}
