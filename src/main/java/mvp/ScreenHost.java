package mvp;

import android.app.Activity;

/** A screen's host under this name (= creditinfo.CreditInfoState). */
public class ScreenHost extends creditinfo.CreditInfoState {
    public ScreenHost(Activity activity) {
        super(activity);
    }
}
