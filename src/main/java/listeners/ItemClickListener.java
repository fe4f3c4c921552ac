/* Row click of the company (kind 0) and profile (kind 1) pickers: picks the row's position. */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.SelectCompanyActivity;
import com.lanviren.taxi.newdriver.view.SelectProfileActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;

/**
 * Each row gets its own listener, holding the adapter and that row's position fixed when the
 * listener was made; kind chooses how the adapter is cast.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final RecyclerView.Adapter adapter;
    private final int position;
    private final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // A company row is selected through the adapter's list adapter.
            case 0:
                ((SelectCompanyActivity.CompanyAdapter) adapter).getListAdapter().select(position);
                break;
            case 2:
                // Search-type row (SearchTypeField): select it and rebind the checkmarks.
                ((DriverRecipientSearchActivity.SearchTypeListAdapter) adapter).activity.selectedTypeIndex = position;
                // Rebinding every row lets the previously selected row drop its checkmark and the
                // new row show one.
                adapter.notifyDataSetChanged();
                break;
            // Every kind other than 0 and 2, including 1, is treated as a profile row; an adapter
            // of another type fails the cast with ClassCastException.
            default:
                ((SelectProfileActivity.ProfileAdapter) adapter).getListAdapter().select(position);
                break;
        }
    }
}
