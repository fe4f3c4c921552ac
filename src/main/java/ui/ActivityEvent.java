package ui;

/** Screen events under their first names (= ScreenEvent). */
public final class ActivityEvent {
    public static final ScreenEvent USER_TOUCH = ScreenEvent.USER_INTERACTION;

    private ActivityEvent() {
    }
}
