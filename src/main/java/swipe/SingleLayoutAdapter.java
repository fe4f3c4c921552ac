// Rows of one layout, each wrapped in the factory's holder, under the name the payment screen uses (= InfoRowItemFactory).
package swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

public final class SingleLayoutAdapter extends InfoRowItemFactory {
    public SingleLayoutAdapter(int layoutRes, Function<View, ? extends RecyclerView.ViewHolder> factory) {
        super(layoutRes, factory);
    }
}
