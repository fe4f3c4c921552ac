// The address rows of an order; reads the addresses from its row source on every bind, one may be highlighted.
package addresses;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.vdleurope.R;

import java.util.Collections;
import java.util.List;

import offercallbacks.OfferActivityCallback;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.Holder> {
    public final OfferActivityCallback rows;
    /**
     * -1 means no row is bold; any negative value has the same effect.
     */
    public int highlighted = -1;

    public AddressesAdapter(OfferActivityCallback rows) {
        this.rows = rows;
    }

    /**
     * The list is read from the source on every call, so the row count and each bind follow its
     * current contents; a null list counts as empty, giving zero rows.
     */
    public List<String> addresses() {
        List<String> list = rows.getAddresses();
        return list != null ? list : Collections.emptyList();
    }

    /**
     * The adapter keeps no copy of the addresses, so a change in the source shows only after this
     * call.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void clear() {
        highlighted = -1;
        notifyDataSetChanged();
    }

    /**
     * Only the old and the new rows are rebound: moving from row 1 to row 3 notifies rows 1 and 3,
     * and passing -1 just returns the old row to normal.
     */
    public void highlightItem(int position) {
        int old = highlighted;
        highlighted = position;
        if (old >= 0) notifyItemChanged(old);
        if (position >= 0) notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return addresses().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(addresses().get(position));
        // Holders are reused, so the typeface is set in both cases; otherwise a reused holder
        // could stay bold.
        holder.text.setTypeface(null, position == highlighted ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.driver_address_item_text);
        }
    }
}
