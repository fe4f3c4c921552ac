package mvp;

/** A screen's controller as the screen sees it, under this name (= mvp.Screen.Callback). */
public interface ScreenView {
    interface Callback<V> extends mvp.Screen.Callback<V> {
    }
}
