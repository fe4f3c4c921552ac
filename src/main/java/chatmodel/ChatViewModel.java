// The chat screen's host (= creditinfo.CreditInfoState).
package chatmodel;

import android.app.Activity;

public class ChatViewModel extends creditinfo.CreditInfoState {
    public ChatViewModel(Activity activity) {
        super(activity);
    }
}
