package screens;

/** A screen's controller as the screen sees it, under this name (= mvp.Screen.Callback). */
public interface Screen {
    interface State<V> extends mvp.Screen.Callback<V> {
    }
}
