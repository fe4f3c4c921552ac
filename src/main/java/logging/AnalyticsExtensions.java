package logging;

import analytics.AnalyticsEventsLogger;

/** Analytics helpers called on a logger. */
public final class AnalyticsExtensions {
    public static void logEvent(AnalyticsEventsLogger logger, String name) {
        logger.logEvent(name);
    }
}
