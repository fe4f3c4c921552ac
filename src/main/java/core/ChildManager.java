/*
 * Alias of CreditInfoState: passes the activity on and adds nothing.
 */
package core;

import android.app.Activity;

import creditinfo.CreditInfoState;

/** A screen's host (= creditinfo.CreditInfoState). */
public class ChildManager extends CreditInfoState {
    public ChildManager(Activity activity) {
        super(activity);
    }
}
