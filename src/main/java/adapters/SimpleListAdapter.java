package adapters;

import kotlin.jvm.functions.Function1;

import swipe.InfoRowItemFactory;

/** The row layout and holder factory of a SimpleRecyclerList (hands on to swipe.InfoRowItemFactory). */
public final class SimpleListAdapter {
    public final InfoRowItemFactory factory;

    public SimpleListAdapter(int layoutRes, Function1<Object, ?> holders) {
        factory = new InfoRowItemFactory(layoutRes, holders);
    }
}
