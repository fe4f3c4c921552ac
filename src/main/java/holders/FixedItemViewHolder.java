/* Marks a list row that can be neither dragged nor swiped. */
package holders;

public interface FixedItemViewHolder {
}
