/* One row of a list: writes its model into the row's view. */
package binders;

public interface ItemBinder<V, M> {
    M getModel();

    void bind(V view);
}
