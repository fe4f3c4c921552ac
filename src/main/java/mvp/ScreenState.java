package mvp;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class ScreenState extends creditinfo.CreditInfoState {
    public ScreenState(Activity activity) {
        super(activity);
    }
}
