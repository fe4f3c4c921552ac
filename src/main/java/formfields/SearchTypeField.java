/*
 * Shows the current search type as a label and feeds the list of type names to a RecyclerView
 * adapter that draws one row per name. setOptions swaps the adapter's list and asks for a full
 * rebind; each bound row marks the activity's selected index with a checkmark and colour and sends
 * clicks through ItemClickListener. The selection consumer is only stored here.
 */
package formfields;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;

import java.util.function.Consumer;

import java.util.List;

import listeners.ItemClickListener;

import controls.SelectorView;

public class SearchTypeField extends ViewField<TextView> implements SelectorView {
    public final SearchTypeAdapter adapter;

    public Consumer<Integer> selectionListener;

    public SearchTypeField(Activity activity, SearchTypeAdapter adapter) {
        super(activity, R.id.recipient_search_search_type);
        this.adapter = adapter;
    }

    @Override
    public final void setOptions(List<String> list) {
        SearchTypeAdapter searchTypeAdapter = adapter;
        // The adapter holds the caller's list reference, so later changes to that list show up on
        // the next bind.
        searchTypeAdapter.items = list;
        searchTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setLabel(String str) {
        view.setText(str);
    }

    @Override
    public final void setOnOptionSelected(Consumer<Integer> consumer) {
        selectionListener = consumer;
    }

    public abstract static class SearchTypeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public List<String> items;

        @Override
        public final int getItemCount() {
            List<String> list = items;

            // A null list counts as no rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public final void onBindViewHolder(VH holder, int position) {
            List<String> list = items;
            // Positions past the end of the list are skipped, leaving the holder as it was.
            if (list != null && position < list.size()) {
                String item = items.get(position);

                // The base adapter assumes it is a
                // DriverRecipientSearchActivity.SearchTypeListAdapter with ItemHolder holders; any
                // other subclass fails these casts on bind.
                DriverRecipientSearchActivity.SearchTypeListAdapter adapter = (DriverRecipientSearchActivity.SearchTypeListAdapter) this;
                DriverRecipientSearchActivity.SearchTypeListAdapter.ItemHolder searchTypeHolder = (DriverRecipientSearchActivity.SearchTypeListAdapter.ItemHolder) holder;

                boolean selected = position == adapter.activity.selectedTypeIndex;

                TextView textViewItem = searchTypeHolder.label;
                textViewItem.setCompoundDrawablesWithIntrinsicBounds(null, null, selected ? adapter.activity.checkmarkDrawable : null, null);
                textViewItem.setTextColor(selected ? adapter.activity.selectedTextColor : adapter.activity.defaultTextColor);
                textViewItem.setText(item);
                textViewItem.setOnClickListener(new ItemClickListener(adapter, position, 2));
            }
        }
    }


}
