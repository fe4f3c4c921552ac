package app;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class DriverScreenModel extends creditinfo.CreditInfoState {
    public DriverScreenModel(Activity activity) {
        super(activity);
    }
}
