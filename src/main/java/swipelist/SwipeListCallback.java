/* Swipe callback bound to one SwipeListView; subclasses say what a move or a full swipe does. */
package swipelist;

import android.graphics.drawable.Drawable;

import swipe.UnderSwipeCallback;

public abstract class SwipeListCallback extends UnderSwipeCallback {
    public final SwipeListView listView;

    public SwipeListCallback(SwipeListView listView, Drawable underSwipeDrawable) {
        super(underSwipeDrawable);
        this.listView = listView;
    }
}
