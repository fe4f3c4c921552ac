package controls;

/** A countdown time line. */
public interface TimeLineInterface {
    void setVisible(boolean visible);

    /** The share of the countdown left, 0..1. */
    default void setProgress(float fraction) {
    }
}
