/* A swipe-list row that says whether it may be swiped all the way or stops at half its width. */
package items;

public interface Swipeable {
    boolean allowsFullSwipe();
}
