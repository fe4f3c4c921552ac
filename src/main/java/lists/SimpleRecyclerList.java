package lists;

import android.app.Activity;

import adapters.SimpleListAdapter;

import binders.ItemBinder;

/** A list of item binders on the RecyclerView id (= lists.BaseRecyclerView). */
public class SimpleRecyclerList<T extends ItemBinder> extends BaseRecyclerView<T> {
    public SimpleRecyclerList(Activity activity, int id, SimpleListAdapter adapter) {
        super(activity, id, adapter.factory);
    }
}
