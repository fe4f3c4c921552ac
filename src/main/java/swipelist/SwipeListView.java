/* RecyclerView whose rows swipe left over a background and, when dragEnabled, drag up and down. */
package swipelist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import touch.SwipeTouchHelper;

public class SwipeListView extends RecyclerView {
    public boolean dragEnabled;
    public SwipeTouchHelper touchHelper;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
