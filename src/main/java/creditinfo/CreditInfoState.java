package creditinfo;

import android.app.Activity;

import store.AppStore;

/** A screen's host: what a screen's presenters get to reach the app's data. */
public class CreditInfoState {
    private final Activity activity;

    public CreditInfoState(Activity activity) {
        this.activity = activity;
    }

    public final AppStore store() {
        return AppStore.getInstance(activity);
    }
}
