package screen;

/** A screen seen by its controller (= mvp.Screen); Host is what the controller is to it. */
public interface Screen {
    interface Host<V> extends mvp.Screen.Callback<V> {
    }
}
