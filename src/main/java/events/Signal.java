// A bare event with no data.
package events;

public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
