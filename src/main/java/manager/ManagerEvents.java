package manager;

import mvp.Screen;

/** A details screen's controller as the screen sees it (= mvp.Screen.Callback). */
public interface ManagerEvents {
    interface Listener<V> extends Screen.Callback<V> {
    }
}
