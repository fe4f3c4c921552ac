/* Controller of the company picker: the server's companies; picking one saves it (with the modal progress) and closes. */
package controllers;

import company.SelectCompanyView;

import creditinfo.CreditInfoController;

import listing.ListAdapter;

import org.json.JSONArray;

/**
 * Serves as its own view's list adapter, so getListAdapter returns this. getCount and bind read
 * the array that onCreate loads.
 */
public class SelectCompanyController extends CreditInfoController<SelectCompanyView>
        implements SelectCompanyView.Callback, ListAdapter<SelectCompanyView.ItemView> {
    /**
     * Stays empty until onCreate, so any earlier count request gets 0.
     */
    private JSONArray companies = new JSONArray();

    @Override
    public void onCreate() {
        companies = store().companies();
        // The view is told to reload after the array is replaced, so it queries the new count.
        view.reloadCompanies();
    }

    @Override
    public ListAdapter<SelectCompanyView.ItemView> getListAdapter() {
        return this;
    }

    @Override
    public int getCount() {
        return companies.length();
    }

    @Override
    public void bind(int position, SelectCompanyView.ItemView item) {
        item.getName().setValue(companies.optJSONObject(position).optString("name"));
    }

    @Override
    public void select(int position) {
        // The progress indicator wraps the store call on this thread, and close follows regardless
        // of the call's outcome.
        view.getProgress().setVisible(true);
        store().selectCompany(companies.optJSONObject(position).optString("id"));
        view.getProgress().setVisible(false);
        close();
    }
}
