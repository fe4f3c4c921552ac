package analytics;

import android.util.Log;

/** Logs the app's analytics events (to logcat; no analytics service is part of the app). */
public class AnalyticsEventsLogger {
    public void logEvent(String name) {
        Log.i("Analytics", name);
    }
}
