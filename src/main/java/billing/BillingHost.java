package billing;

import android.app.Activity;

import creditinfo.CreditInfoState;

/** The payment screens' host (= creditinfo.CreditInfoState). */
public class BillingHost extends CreditInfoState {
    public BillingHost(Activity activity) {
        super(activity);
    }
}
