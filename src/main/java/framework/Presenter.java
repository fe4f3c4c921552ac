package framework;

/** A screen's controller as the screen sees it, under this name (= mvp.Screen.Callback). */
public interface Presenter {
    interface Callback<V> extends mvp.Screen.Callback<V> {
    }
}
