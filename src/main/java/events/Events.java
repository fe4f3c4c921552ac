package events;

/** A screen's controller as the screen sees it, under this name (= mvp.Screen.Callback). */
public interface Events {
    interface Event<V> extends mvp.Screen.Callback<V> {
    }
}
