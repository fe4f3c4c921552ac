// The chat's controller as the screen sees it (= mvp.Screen.Callback).
package chatmodel.state;

public interface ChatState<V> extends mvp.Screen.Callback<V> {
}
