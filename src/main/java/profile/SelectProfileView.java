/* Contract of the profile picker (SelectProfileActivity). */
package profile;

import listing.ListAdapter;

import controls.MessageTextView;
import controls.ProgressInterface;

/**
 * The picker shows a progress control and reloads its list on request; the rows come from the
 * callback's adapter.
 */
public interface SelectProfileView {
    ProgressInterface getProgress();

    void reloadProfiles();

    /**
     * The controller side supplies the list adapter that binds each profile row.
     */
    interface Callback extends mvp.Screen.Callback<SelectProfileView> {
        ListAdapter<ItemView> getListAdapter();
    }

    interface ItemView {
        MessageTextView getName();

        ProgressInterface getArrow();
    }
}
