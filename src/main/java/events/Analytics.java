package events;

import analytics.AnalyticsEventsLogger;

/** Static access to the app's analytics events logger. */
public final class Analytics {
    private static final AnalyticsEventsLogger LOGGER = new AnalyticsEventsLogger();

    private Analytics() {
    }

    public static void logEvent(String name) {
        LOGGER.logEvent(name);
    }
}
