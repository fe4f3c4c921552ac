package dialogs;

/** Shows a screen's message dialogs. */
public interface DialogManager {
    void showMessage(String title, String message);
}
