// A list of item binders under the name the payment screen uses (= lists.BaseRecyclerView).
package lists;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import binders.ItemBinder;
import swipe.SingleLayoutAdapter;

public final class ChatListAdapterWidget<T extends ItemBinder> extends BaseRecyclerView<T> {
    public ChatListAdapterWidget(Activity activity, int id, SingleLayoutAdapter factory, RecyclerView.LayoutManager layoutManager,
                                 RecyclerView.ItemDecoration decoration, int defaultMask) {
        super(activity, id, factory, layoutManager, decoration, defaultMask);
    }
}
