// A chat's message list: a RecyclerView whose rows are made by view type and bound by their items.
package chatlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import controls.ChatListView;
import listitems.ChatItem;
import swipe.MessageViewHolderFactory;

/**
 * Serves as the RecyclerView's adapter and as both chat list contracts, so the controller's items
 * go straight to the rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChatListAdapterWidget extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatListView<ChatItem>, uicontracts.ChatListView<ChatItem> {
    public final RecyclerView view;
    public final MessageViewHolderFactory factory;
    public final List<ChatItem> items = new ArrayList<>();

    // the last int is the Kotlin default-arguments mask of the call
    public ChatListAdapterWidget(Activity activity, int id, MessageViewHolderFactory factory, LinearLayoutManager layoutManager,
                                 RecyclerView.ItemDecoration decoration, int defaultMask) {
        // The view is looked up in the activity's layout, so that layout must already be set. The
        // adapter attaches itself last, after the layout manager and the decoration.
        this.view = activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(layoutManager);
        view.addItemDecoration(decoration);
        view.setAdapter(this);
    }

    @Override
    public void setItems(List<ChatItem> newItems) {
        // The items are copied into this adapter's own list, and every row is rebound. An empty
        // list clears the chat.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void scrollToItem(String id) {
        view.scrollToPosition(0);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's view type goes to the factory in onCreateViewHolder, which builds the
        // matching row.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item writes itself into the holder made for its view type.
        items.get(position).bind(holder);
    }
}
