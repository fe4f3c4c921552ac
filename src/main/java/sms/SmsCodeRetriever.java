package sms;

import android.app.Activity;

import lazy.LazyHolder;

/** Holds the screen that waits for a code SMS and the receiver that hands the SMS on to it. */
public final class SmsCodeRetriever {
    public final Activity activity;
    public final LazyHolder<SmsCodeReceiver> receiver;

    public SmsCodeRetriever(Activity activity) {
        this.activity = activity;
        this.receiver = new LazyHolder<>(() -> new SmsCodeReceiver(activity));
    }
}
