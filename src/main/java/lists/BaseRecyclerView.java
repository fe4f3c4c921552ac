/* A RecyclerView filled with item binders, each binding its model into a row made by the factory. */
package lists;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binders.ItemBinder;

import controls.ChatListView;

import java.util.ArrayList;
import java.util.List;

import swipe.InfoRowItemFactory;

/**
 * Acts as the adapter of its own RecyclerView. Each constructor ends in the private one, which
 * installs a layout manager and calls setAdapter(this), so creating the object wires up the list.
 */
public class BaseRecyclerView<T extends ItemBinder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatListView<T> {
    public final RecyclerView view;
    private final InfoRowItemFactory factory;
    private final List<T> items = new ArrayList<>();

    public BaseRecyclerView(RecyclerView view, InfoRowItemFactory factory) {
        this(view, factory, null, null);
    }

    public BaseRecyclerView(Activity activity, int id, InfoRowItemFactory factory) {
        this((RecyclerView) activity.findViewById(id), factory, null, null);
    }

    /**
     * A null layoutManager falls back to a LinearLayoutManager, and a null decoration adds none.
     */
    public BaseRecyclerView(Activity activity, int id, InfoRowItemFactory factory, RecyclerView.LayoutManager layoutManager,
                            RecyclerView.ItemDecoration decoration, int defaultMask) {
        this((RecyclerView) activity.findViewById(id), factory, layoutManager, decoration);
    }

    private BaseRecyclerView(RecyclerView view, InfoRowItemFactory factory, RecyclerView.LayoutManager layoutManager,
                             RecyclerView.ItemDecoration decoration) {
        this.view = view;
        this.factory = factory;
        // A RecyclerView with no layout manager shows no rows, hence the LinearLayoutManager
        // default.
        view.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(view.getContext()));
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(this);
    }

    @Override
    public void setItems(List<T> newItems) {
        // Copies the new binders into the owned list instead of keeping the caller's list, then
        // refreshes every row. An empty list empties the view, and a null list makes addAll throw
        // a NullPointerException.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollToItem(String id) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row comes from the one factory.
        return factory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes the holder to the binder at that position, and the binder fills the holder's
        // views itself.
        items.get(position).bind(holder);
    }
}
