/*
 * Gives a CreditInfoState the manager package's name, built from the same activity.
 */
package manager;

import android.app.Activity;

import creditinfo.CreditInfoState;

/** A details screen's host (= creditinfo.CreditInfoState). */
public class ManagerContext extends CreditInfoState {
    public ManagerContext(Activity activity) {
        super(activity);
    }
}
