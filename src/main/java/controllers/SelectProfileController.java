/*
 * Controller of the profile picker: the server's profiles, with the arrow on those that lead on to a company choice;
 * picking one saves it (with the modal progress), then opens the company picker when it has the arrow, and closes.
 */
package controllers;

import com.lanviren.taxi.newdriver.view.SelectCompanyActivity;

import creditinfo.CreditInfoController;

import listing.ListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import profile.SelectProfileView;

public class SelectProfileController extends CreditInfoController<SelectProfileView>
        implements SelectProfileView.Callback, ListAdapter<SelectProfileView.ItemView> {
    private JSONArray profiles = new JSONArray();

    @Override
    public void onCreate() {
        profiles = store().profiles();
        view.reloadProfiles();
    }

    @Override
    public ListAdapter<SelectProfileView.ItemView> getListAdapter() {
        return this;
    }

    @Override
    public int getCount() {
        return profiles.length();
    }

    @Override
    public void bind(int position, SelectProfileView.ItemView item) {
        JSONObject profile = profiles.optJSONObject(position);
        item.getName().setValue(profile.optString("name"));
        item.getArrow().setVisible(profile.optBoolean("companies"));
    }

    @Override
    public void select(int position) {
        JSONObject profile = profiles.optJSONObject(position);
        view.getProgress().setVisible(true);
        store().selectProfile(profile.optString("id"));
        view.getProgress().setVisible(false);
        if (profile.optBoolean("companies")) {
            open(SelectCompanyActivity.class);
        }
        close();
    }
}
