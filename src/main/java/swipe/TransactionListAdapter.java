/*
 * Shows a SectionedData list whose rows each carry an enum type, a binder and an optional click
 * action. A row's enum ordinal serves as its RecyclerView view type, and onCreateViewHolder turns
 * the ordinal back into the enum through viewTypes before asking holderFactory for a holder.
 * Binding then runs the row's own binder on that holder.
 */
package swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lists.SectionedData;

/** Adapter over SectionedData rows; each enum view type's holder comes from the factory (view type, layout inflater). */
public class TransactionListAdapter<VT extends Enum<VT>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be ordered by ordinal, as VT.values() is, because viewTypes[viewType] reverses
     * getItemViewType.
     */
    public final VT[] viewTypes;
    /**
     * Raw Kotlin function of (view type, inflater) whose result is cast to ViewHolder.
     */
    public final Function2 holderFactory;
    public SectionedData<?, ?, VT> data;

    public TransactionListAdapter(VT[] viewTypes, Function2 holderFactory) {
        this.viewTypes = viewTypes;
        this.holderFactory = holderFactory;
    }

    public void setData(SectionedData<?, ?, VT> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null data reports zero rows, so RecyclerView asks for no view types or bindings until
        // setData is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.rows.get(position).type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Gives the factory a layout-id-to-view function that inflates into this parent without
        // attaching.
        Function1<Integer, View> inflater = layout -> LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (RecyclerView.ViewHolder) holderFactory.invoke(viewTypes[viewType], inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionedData.Row row = data.rows.get(position);
        row.binder.accept(holder);
        // Recycled holders keep earlier listeners, so a row without a click clears the listener;
        // setClickable is set explicitly because a null listener does not make the view
        // unclickable again.
        holder.itemView.setOnClickListener(row.click == null ? null : v -> row.click.run());
        holder.itemView.setClickable(row.click != null);
    }
}
