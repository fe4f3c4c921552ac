package swipe;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Builds the view holder of one list or grid cell inside its parent. */
public interface TransactionItemFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
