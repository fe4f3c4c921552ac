/*
 * Swipe callback for a SwipeListCallback list: it sets which rows may be dragged or swiped, draws
 * the background drawable under rows swiped to the left, and resets rows when the gesture ends. A
 * lazily built SwipeBackground wraps the drawable and does the per-row translation, alpha and
 * elevation work, which clearView undoes. Swipeable rows that refuse a full swipe are stopped at
 * half their width. getMovementFlags and onChildDraw cast this to SwipeListCallback, so any other
 * subclass fails there.
 */
package swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import holders.FixedItemViewHolder;

import items.Swipeable;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import swipelist.SwipeListCallback;
import swipelist.SwipeListView;

import touch.SwipeTouchHelper;

public abstract class UnderSwipeCallback extends SwipeTouchHelper.Callback {

    public final Drawable underSwipeDrawable;

    public final int dragFlags = 3;
    public final int swipeFlags = 4;
    /**
     * Created on the first getBackground call through BackgroundFactory and reused afterwards.
     */
    public final Lazy<SwipeBackground> backgroundHolder = LazyKt.lazy(
        new BackgroundFactory(this));
    public final Paint clearPaint;

    public UnderSwipeCallback(Drawable underSwipeDrawable) {
        Intrinsics.checkNotNullParameter(underSwipeDrawable, "underSwipeDrawable");
        this.underSwipeDrawable = underSwipeDrawable;
        // Paint that erases whatever it is drawn over
        Paint doKindaMagic = new Paint();
        doKindaMagic.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = doKindaMagic;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int drag;
        // Fixed rows never move; other rows drag only while the list has dragging enabled, and
        // always swipe.
        if (((SwipeListCallback) this).listView.dragEnabled && !(viewHolder instanceof FixedItemViewHolder)) {
            drag = this.dragFlags;
        } else {
            drag = 0;
        }
        int swipe;
        if (viewHolder instanceof FixedItemViewHolder) {
            swipe = 0;
        } else {
            swipe = this.swipeFlags;
        }
        // Drag flags in the third byte, swipe flags in the second, both in the idle byte
        return drag << 16 | (swipe << 8 | (swipe | drag));
    }

    @Override
    public final void onChildDraw(
        Canvas canvas,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        boolean isCurrentlyActive
    ) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        itemView.setActivated(isCurrentlyActive);
        boolean idle = false;
        // Idle only when there is no horizontal offset and the user is not touching the row.
        if (dX == 0.0f && !isCurrentlyActive) {
            idle = true;
        }
        if (idle) {
            canvas.drawRect(
                itemView.getRight() + dX, itemView.getTop(),
                itemView.getRight(), itemView.getBottom(),
                clearPaint);
            // With dX 0, computeAlpha gives 1 and the inactive state skips the elevation raise, so
            // the row is shown at rest.
            getBackground().applyState(itemView, dX, dY, false);
        } else {
            SwipeBackground background = getBackground();
            Objects.requireNonNull(background);
            // The background is drawn only for leftward swipes; past half the width its left edge
            // is shifted by dX, otherwise it spans the whole row.
            if (dX < 0.f) {
                if (-dX > itemView.getWidth() / 2) {
                    background.background.setBounds(
                        itemView.getLeft() + (int) dX, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom());
                } else {
                    background.background.setBounds(
                        itemView.getLeft(), itemView.getTop(), itemView.getRight(),
                        itemView.getBottom());
                }

                // Same alpha as the row, scaled to 0-255; e.g. width 200 and dX -150 give 0.5,
                // which becomes 127.
                background.background.setAlpha(
                    (int) (background.computeAlpha(itemView.getWidth(), dX) * 255));
                background.background.draw(canvas);
            }

            Swipeable swipeable = viewHolder instanceof Swipeable ? (Swipeable) viewHolder : null;

            // For a Swipeable row that refuses a full swipe, passing half the width ends the swipe
            // and clamps dX to minus half the width by integer division, so width 201 gives -100
            // and the row rests half open.
            if (swipeable != null && !swipeable.allowsFullSwipe() && itemView.getWidth() / 2 < -dX) {
                SwipeListView listView = ((SwipeListCallback) this).listView;
                SwipeTouchHelper touchHelper = listView.touchHelper;
                if (touchHelper != null) {
                    RebindSwipedRow detectSwipeAction = new RebindSwipedRow(listView, viewHolder, 5);
                    // 65280 selects bits 8 to 15, where getMovementFlags puts the swipe flags.
                    if (!((touchHelper.callback.getAbsoluteMovementFlags(touchHelper.recyclerView, viewHolder) & 65280) != 0)) {
                        Log.e(
                            "ItemTouchHelper",
                            "Stop swipe has been called but swiping is not enabled");
                    } else if (viewHolder.itemView.getParent() == touchHelper.recyclerView) {
                        // Clears the tracked pointer and deselects the row, passing
                        // RebindSwipedRow to select.
                        touchHelper.activePointerId = -1;
                        touchHelper.select(null, 1, detectSwipeAction);
                    } else {
                        Log.e(
                            "ItemTouchHelper",
                            "Stop swipe has been called with a view holder which is not a child of the RecyclerView controlled by this ItemTouchHelper.");
                    }
                }
                // hold the item at half of its width
                dX = -itemView.getWidth() / 2;
            }

            this.getBackground()
                .applyState(
                    itemView, dX, dY, isCurrentlyActive
                );
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        itemView.setActivated(false);
        // Makes sure the lazy background is built even if no frame was drawn.
        Objects.requireNonNull(getBackground());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Restores the elevation saved by SwipeBackground.applyState and removes the tag, so
            // the next gesture raises it again from the right base.
            Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && (tag instanceof Float)) {
                ViewCompat.setElevation(itemView, ((Number) tag).floatValue());
            }

            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        // Puts the row back at rest: no offset and full opacity.
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        itemView.setAlpha(1f);
    }

    public final SwipeBackground getBackground() {
        return backgroundHolder.getValue();
    }
}
