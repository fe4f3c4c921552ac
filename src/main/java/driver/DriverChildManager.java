package driver;

import android.app.Activity;

import creditinfo.CreditInfoState;

/** The host of the driver's screens (= creditinfo.CreditInfoState). */
public class DriverChildManager extends CreditInfoState {
    public DriverChildManager(Activity activity) {
        super(activity);
    }
}
