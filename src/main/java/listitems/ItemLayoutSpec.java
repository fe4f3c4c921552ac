package listitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

import swipe.InfoRowItemFactory;

/** The row layout and holder factory of a list (hands on to swipe.InfoRowItemFactory). */
public final class ItemLayoutSpec {
    public final InfoRowItemFactory factory;

    public ItemLayoutSpec(int layoutRes, Function<View, ? extends RecyclerView.ViewHolder> holders) {
        factory = new InfoRowItemFactory(layoutRes, holders);
    }
}
