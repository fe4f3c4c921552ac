package listfields;

import android.app.Activity;

import binders.ItemBinder;

import listitems.ItemLayoutSpec;

import lists.BaseRecyclerView;

/** A list of item binders on the RecyclerView id (= lists.BaseRecyclerView). */
public class RecyclerListView<T extends ItemBinder> extends BaseRecyclerView<T> {
    public RecyclerListView(Activity activity, int id, ItemLayoutSpec spec) {
        super(activity, id, spec.factory);
    }
}
