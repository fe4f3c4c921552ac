/*
 * Binds a RecyclerView, found by id on an activity, to a TransactionListAdapter. Callers hand it
 * SectionedData, scroll to a row by its id, and show or hide it. The constructor sets a layout
 * manager (linear by default), the adapter, the caller's decoration and then the StickyHeaders
 * decoration. On each draw, StickyHeaders finds the header that owns the topmost visible row and
 * binds it into a spare holder from the same adapter. It then paints that header over the list,
 * shifted up when the next header reaches it.
 */
package lists;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lists.SectionedData;
import swipe.TransactionListAdapter;
import ui.ListInterface;

/** A RecyclerView found by id, filled with SectionedData rows through the adapter; headers can stay pinned at the top. */
public class TransactionRecyclerList<T> implements ListInterface<T> {
    public final RecyclerView recyclerView;
    public final TransactionListAdapter adapter;
    public final StickyHeaders stickyHeaders = new StickyHeaders();

    public TransactionRecyclerList(Activity activity, int viewId, TransactionListAdapter adapter,
                                   RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        this.adapter = adapter;
        recyclerView = activity.findViewById(viewId);
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        // Added after the caller's decoration, so the pinned header is painted over anything that
        // decoration draws over the list.
        recyclerView.addItemDecoration(stickyHeaders);
    }

    /** Java callers pass the Kotlin default-argument mask last; a null argument takes its default anyway. */
    public TransactionRecyclerList(Activity activity, int viewId, TransactionListAdapter adapter,
                                   RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, int defaults) {
        this(activity, viewId, adapter, layoutManager, decoration);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(T items) {
        // Raw cast: anything other than a SectionedData fails here with a ClassCastException.
        adapter.setData((SectionedData) items);
    }

    @Override
    public void scrollToItem(String id) {
        // If no data has been set, the id is null or no row has that id, position is -1 and the
        // list does not scroll.
        int position = adapter.data == null ? -1 : adapter.data.positionOf(id);
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Draws the header of the topmost visible row over the list; the next header pushes it up. */
    public final class StickyHeaders extends RecyclerView.ItemDecoration {
        public int pinnedPosition = RecyclerView.NO_POSITION;
        private RecyclerView.ViewHolder holder;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            SectionedData data = adapter.data;
            // Reset on every draw so that pinnedPosition reads NO_POSITION whenever this pass drew
            // no header.
            pinnedPosition = RecyclerView.NO_POSITION;
            if (data == null || !data.stickyHeaders || parent.getChildCount() == 0) {
                return;
            }
            // Example: if the first visible child is at position 7 and the headers are at 0 and 5,
            // headerPositionFor(7) gives 5, so header 5 is pinned.
            int top = parent.getChildAdapterPosition(parent.getChildAt(0));
            int headerPosition = top == RecyclerView.NO_POSITION ? -1 : data.headerPositionFor(top);
            if (headerPosition < 0) {
                return;
            }
            View header = bindHeader(parent, headerPosition);
            int offset = 0;
            // Looks through the other visible children for the next header. With a header 40 px
            // tall and the next header's top at 25, offset is min(0, 25 - 40) = -15, so the pinned
            // header is pushed up 15 px. A top of 60 gives 0.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && ((SectionedData.Row) data.rows.get(position)).header) {
                    offset = Math.min(0, child.getTop() - header.getHeight());
                    break;
                }
            }
            pinnedPosition = headerPosition;
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }

        @SuppressWarnings("unchecked")
        private View bindHeader(RecyclerView parent, int position) {
            int type = adapter.getItemViewType(position);
            // One holder is reused across draws; a new one is made only when the header's view
            // type differs from the cached holder's.
            if (holder == null || holder.getItemViewType() != type) {
                holder = adapter.createViewHolder(parent, type);
            }
            adapter.bindViewHolder(holder, position);
            View view = holder.itemView;
            // The holder's view is never attached to the RecyclerView, so it gets no size unless
            // it is measured and laid out here. It takes the list's full width and at most its
            // height.
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
