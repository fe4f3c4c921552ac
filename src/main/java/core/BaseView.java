package core;

import mvp.Screen;

/** A screen seen by its controller (= mvp.Screen); Callback is what the controller is to it. */
public interface BaseView {
    interface Callback<V> extends Screen.Callback<V> {
    }
}
