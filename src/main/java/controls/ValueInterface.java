package controls;

import java.util.function.Consumer;

/** A field holding a value that the user may change. */
public interface ValueInterface<T> extends MessageTextView<T> {
    default void setError(String error) {
    }

    default void setOnChangeListener(Consumer<T> listener) {
    }

    default void setChangeListener(Consumer<T> listener) {
        setOnChangeListener(listener);
    }

    default void setHint(String hint) {
    }
}
