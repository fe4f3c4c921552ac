package controls;

/** A list of items of type T. */
public interface ListInterface<T> {
    void setItems(T items);

    void setVisible(boolean visible);

    void scrollToItem(String id);
}
