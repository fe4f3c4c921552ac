package base;

import analytics.AnalyticsEventsLogger;

/** What a screen gets from the app: its event processor (which holds the analytics logger). */
public final class ScreenComponent {
    private static final AnalyticsEventsLogger ANALYTICS = new AnalyticsEventsLogger();

    public final Processor processor = new Processor();

    public static final class Processor {
        public final AnalyticsEventsLogger getAnalyticsEventsLogger() {
            return ANALYTICS;
        }
    }
}
