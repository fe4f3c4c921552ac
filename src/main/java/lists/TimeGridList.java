/*
 * Shows a number of cells on a RecyclerView without holding any cell data. show() stores a count,
 * a bind callback and a click callback, then refreshes the list. Each bind passes the holder and
 * its position to the bind callback, and the click callback receives the row's position at click
 * time. The adapter sets itself on the view when it is built.
 */
package lists;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;
import java.util.function.ObjIntConsumer;

import swipe.TransactionItemFactory;
import timeselect.GridInterface;

/** Grid of cells on a RecyclerView; the factory makes each cell, the caller fills and handles them. */
public final class TimeGridList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GridInterface {
    public final RecyclerView recyclerView;
    public final TransactionItemFactory factory;
    public int count;
    public ObjIntConsumer<RecyclerView.ViewHolder> binder;
    public IntConsumer click;

    public TimeGridList(RecyclerView recyclerView, TransactionItemFactory factory) {
        this.recyclerView = recyclerView;
        this.factory = factory;
        recyclerView.setAdapter(this);
    }

    @Override
    public void show(int count, ObjIntConsumer<RecyclerView.ViewHolder> binder, IntConsumer click) {
        // These are set before notifyDataSetChanged because the rebinds it triggers read count and
        // binder. Before the first show the count is 0, so binder is never called.
        this.count = count;
        this.binder = binder;
        this.click = click;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.accept(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // Read when the click happens, so a row that moved after it was bound reports its new
            // position. NO_POSITION, or a null click callback, drops the click.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && click != null) {
                click.accept(at);
            }
        });
    }
}
