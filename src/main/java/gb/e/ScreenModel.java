package gb.e;

/** A screen's controller as the screen sees it, under this name (= mvp.Screen.Callback). */
public interface ScreenModel<V> extends mvp.Screen.Callback<V> {
}
