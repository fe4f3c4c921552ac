package sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the SMS retriever's broadcast and hands its consent intent on to the screen, which gets
 * the SMS back in onActivityResult (request code 10).
 */
public final class SmsCodeReceiver extends BroadcastReceiver {
    public static final int REQUEST_CODE = 10;
    public final Activity activity;

    public SmsCodeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Status code 0 is CommonStatusCodes.SUCCESS; a timeout brings no consent intent.
        if (extras == null || extras.getInt("com.google.android.gms.auth.api.phone.EXTRA_STATUS", 0) != 0) {
            return;
        }
        Intent consent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
        if (consent != null) {
            activity.startActivityForResult(consent, REQUEST_CODE);
        }
    }
}
