/* The callback side of a picker list: row count, binding a row and picking one. */
package listing;

public interface ListAdapter<T> {
    int getCount();

    void bind(int position, T item);

    void select(int position);
}
