package mvp;

/** A screen seen by its controller. */
public interface Screen {
    /** What a screen's controller is to the screen: every controller implements it. */
    interface Callback<V> {
    }
}
