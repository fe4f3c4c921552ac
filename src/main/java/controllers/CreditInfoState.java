/*
 * Passes its activity unchanged to creditinfo.CreditInfoState and adds nothing.
 */
package controllers;

import android.app.Activity;

/** A screen's host (= creditinfo.CreditInfoState). */
public class CreditInfoState extends creditinfo.CreditInfoState {
    public CreditInfoState(Activity activity) {
        super(activity);
    }
}
