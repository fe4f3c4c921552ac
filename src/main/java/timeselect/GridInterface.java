package timeselect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;
import java.util.function.ObjIntConsumer;

/** A grid of cells: count cells, each filled by binder (holder, position); a tap hands its position to click. */
public interface GridInterface {
    void show(int count, ObjIntConsumer<RecyclerView.ViewHolder> binder, IntConsumer click);
}
