package ui;

/** Events a screen sends to its controller through sendEvent. */
public enum ScreenEvent {
    BACK_PRESSED,
    USER_INTERACTION,
    SUBMIT
}
