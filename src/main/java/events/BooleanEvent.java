package events;

/** A switch's new value, sent to the screen's controller; kind tells which switch. */
public final class BooleanEvent {
    public final boolean value;
    public final int kind;

    public BooleanEvent(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
