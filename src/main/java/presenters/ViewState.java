package presenters;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class ViewState extends creditinfo.CreditInfoState {
    public ViewState(Activity activity) {
        super(activity);
    }
}
