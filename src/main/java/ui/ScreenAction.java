package ui;

/** Screen actions under their first names (= ScreenEvent). */
public final class ScreenAction {
    public static final ScreenEvent BACK = ScreenEvent.BACK_PRESSED;

    private ScreenAction() {
    }
}
