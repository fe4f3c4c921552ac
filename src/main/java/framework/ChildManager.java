package framework;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class ChildManager extends creditinfo.CreditInfoState {
    public ChildManager(Activity activity) {
        super(activity);
    }
}
