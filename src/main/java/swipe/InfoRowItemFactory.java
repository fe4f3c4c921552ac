/* Makes the rows of a BaseRecyclerView: inflates one layout and wraps it in the mapper's holder. */
package swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * Two constructors take either a Java Function or a Kotlin Function1 that maps a view to its
 * holder.
 */
public class InfoRowItemFactory {
    private final int layoutRes;
    private final Function<View, ? extends RecyclerView.ViewHolder> mapper;

    public InfoRowItemFactory(int layoutRes, Function<View, ? extends RecyclerView.ViewHolder> mapper) {
        this.layoutRes = layoutRes;
        this.mapper = mapper;
    }

    /**
     * The Kotlin mapper's result is cast to ViewHolder, so a mapper that returns anything else
     * throws ClassCastException when a row is created.
     */
    public InfoRowItemFactory(int layoutRes, kotlin.jvm.functions.Function1<Object, ?> mapper) {
        this.layoutRes = layoutRes;
        this.mapper = view -> (RecyclerView.ViewHolder) mapper.invoke(view);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates against parent so its layout params apply, but leaves the view unattached
        // because RecyclerView adds the holder's view itself.
        return mapper.apply(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }
}
