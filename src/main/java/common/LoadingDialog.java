package common;

import android.app.Activity;

import base.ProgressDialog;

/** The loading dialog of the payment screens (= base.ProgressDialog). */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Activity activity) {
        super(activity);
    }
}
