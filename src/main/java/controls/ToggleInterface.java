/*
 * An on/off field that also reports toggles through a listener.
 */
package controls;

import java.util.function.Consumer;

/** An on/off field. */
public interface ToggleInterface extends ValueInterface<Boolean> {
    void setOnToggleListener(Consumer<Boolean> listener);
}
