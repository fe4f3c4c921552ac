package credit;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class CreditInfoState extends creditinfo.CreditInfoState {
    public CreditInfoState(Activity activity) {
        super(activity);
    }
}
