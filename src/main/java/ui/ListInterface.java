package ui;

/** A list widget that the controller fills with its rows, scrolls to a row by id and shows or hides. */
public interface ListInterface<T> {
    void setItems(T items);

    void scrollToItem(String id);

    void setVisible(boolean visible);
}
