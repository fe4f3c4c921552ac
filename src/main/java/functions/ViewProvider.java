package functions;

/** A layout inflater function (layout id to view) whose call is provide(). */
public interface ViewProvider<R> extends Function1<Integer, R> {
    default R provide(int layoutId) {
        return invoke(layoutId);
    }
}
