/* Contract of the company picker (SelectCompanyActivity). */
package company;

import listing.ListAdapter;

import controls.MessageTextView;
import controls.ProgressInterface;

/**
 * Lets the company picker's controller drive a progress indicator and a reload of the list, whose
 * rows each show a name.
 */
public interface SelectCompanyView {
    ProgressInterface getProgress();

    void reloadCompanies();

    /**
     * The controller side supplies the adapter that fills the list with ItemView rows.
     */
    interface Callback extends mvp.Screen.Callback<SelectCompanyView> {
        ListAdapter<ItemView> getListAdapter();
    }

    interface ItemView {
        MessageTextView getName();
    }
}
