/*
 * Reads the stored subscription once and fills its "first" and "second" parts through section,
 * which reports whether a part had rows. The no-elements text shows only when both parts report
 * none.
 */
package controllers;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.MessageTextView;
import controls.ProgressInterface;

import creditinfo.CreditInfoController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import subscription.SubscriptionDetailsView;

import ui.ListInterface;

/** Subscription details: the server's two sections (title and name/value rows); "no elements" when both are empty. */
public class DriverSubscriptionDetailsController extends CreditInfoController<SubscriptionDetailsView> {
    @Override
    public void onCreate() {
        JSONObject subscription = store().subscription();
        boolean first = section(subscription.optJSONObject("first"), view.getFirstContainer(), view.getFirstTitle(), view.getFirstFields());
        boolean second = section(subscription.optJSONObject("second"), view.getSecondContainer(), view.getSecondTitle(), view.getSecondFields());
        view.getNoElementsText().setValue(getString(R.string.SubscriptionDetails_NoElements));
        view.getNoElementsText().setVisible(!first && !second);
    }

    /** Fills one section; false (section hidden) when it has no rows. */
    private static boolean section(JSONObject data, ProgressInterface container, MessageTextView title, ListInterface fields) {
        // A missing section or a missing "fields" array gives no rows, so the section is hidden.
        JSONArray items = data == null ? null : data.optJSONArray("fields");
        List<FieldRow> rows = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            rows.add(new FieldRow(items.optJSONObject(i).optString("name"), items.optJSONObject(i).optString("value")));
        }
        // The title is set even when the container ends up hidden.
        title.setValue(data == null ? "" : data.optString("title"));
        fields.setItems(rows);
        container.setVisible(!rows.isEmpty());
        return !rows.isEmpty();
    }
}
