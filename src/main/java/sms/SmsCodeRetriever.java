package sms;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the screen that waits for a code SMS and the receiver that hands the SMS on to it. */
public final class SmsCodeRetriever {
    public final Activity activity;
    public final Lazy<SmsCodeReceiver> receiver;

    public SmsCodeRetriever(Activity activity) {
        this.activity = activity;
        this.receiver = LazyKt.lazy(() -> new SmsCodeReceiver(activity));
    }
}
