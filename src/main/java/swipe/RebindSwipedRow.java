/* Runs after a swipe was stopped at half width (kind 5): the list rebinds the row so it shows at rest. */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

import swipelist.SwipeListView;

public final class RebindSwipedRow implements Runnable {
    public final SwipeListView listView;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public RebindSwipedRow(SwipeListView listView, RecyclerView.ViewHolder holder, int kind) {
        this.listView = listView;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listView.getAdapter().notifyItemChanged(position);
        }
    }
}
