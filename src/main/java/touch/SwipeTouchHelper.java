/* AndroidX ItemTouchHelper with the parts the swipe list reaches: its callback, list and pointer, and a way to end a swipe. */
package touch;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchHelper extends ItemTouchHelper {
    /** ItemTouchHelper.Callback whose item drawing leaves out the action state. */
    public abstract static class Callback extends ItemTouchHelper.Callback {
        public abstract void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                         float dX, float dY, boolean isCurrentlyActive);

        @Override
        public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            onChildDraw(canvas, recyclerView, viewHolder, dX, dY, isCurrentlyActive);
        }

        public int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return convertToAbsoluteDirection(getMovementFlags(recyclerView, viewHolder), ViewCompat.getLayoutDirection(recyclerView));
        }
    }

    public final Callback callback;
    public RecyclerView recyclerView;
    public int activePointerId = -1;

    public SwipeTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** With no holder, lets go of the item being swiped (the list gets a cancel) and then runs the action. */
    public void select(RecyclerView.ViewHolder selected, int actionState, Runnable action) {
        RecyclerView list = recyclerView;
        list.post(() -> {
            if (selected == null) {
                long now = SystemClock.uptimeMillis();
                MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                list.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            action.run();
        });
    }
}
