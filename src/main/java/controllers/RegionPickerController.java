/*
 * Rebuilds the region list from the sign-in status at start and after every change to the search
 * text. It filters, sorts by name, groups under initial-letter headers and highlights the stored
 * region, then shows a sticky list scrolled to that region. Tapping a region stores it, returns
 * its code as the activity result and closes.
 */
package controllers;

import android.app.Activity;
import android.content.Intent;

import com.lanviren.taxi.driver.vdleurope.R;

import controls.FieldValueInterface;

import creditinfo.CreditInfoController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lists.SectionedData;

import org.json.JSONArray;
import org.json.JSONObject;

import regionpicker.RegionPickerView;

/** Country picker: regions by initial letter, filtered by the search text; a pick goes back to the caller. */
public final class RegionPickerController extends CreditInfoController<RegionPickerView> {
    /**
     * Key of the result extra that carries the picked region code.
     */
    public static final String EXTRA_REGION = "region";
    /**
     * Search text, trimmed and lowercased. The empty default matches every region, because
     * contains("") is true.
     */
    public String query = "";

    @Override
    public void onCreate() {
        view.getSearchBox().setLabel(getString(R.string.RegionPicker_SearchLabel));
        view.getSearchBox().setOnValueChanged(text -> {
            // A null value resets the query to "" so that all regions show again.
            query = text == null ? "" : ((String) text).trim().toLowerCase(Locale.ROOT);
            show();
        });
        show();
    }

    public void show() {
        JSONObject status = store().signInStatus();
        String selected = status.optString("region");
        JSONArray all = status.optJSONArray("regions");
        List<JSONObject> regions = new ArrayList<>();
        // A missing "regions" array gives an empty list, because the null check is part of the
        // loop condition.
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject region = all.optJSONObject(i);
            // The name is matched ignoring case; the dial code is matched against the raw query.
            // For example, query "44" matches dial code "+44".
            if (region.optString("name").toLowerCase(Locale.ROOT).contains(query) || region.optString("dialCode").contains(query)) {
                regions.add(region);
            }
        }
        // Because the sort ignores case and the initials are uppercased, names with the same first
        // letter are adjacent and share one header.
        regions.sort((a, b) -> a.optString("name").compareToIgnoreCase(b.optString("name")));
        SectionedData<RegionPickerView.HeaderItem, RegionPickerView.RegionItem, RegionPickerView.ItemType> data = new SectionedData<>();
        String letter = null;
        for (JSONObject region : regions) {
            String name = region.optString("name");
            String code = region.optString("code");
            // A region with an empty name gets a header with empty text, and it sorts before all
            // others.
            String initial = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            if (!initial.equals(letter)) {
                letter = initial;
                // Header ids carry the "header " prefix so they cannot collide with the region
                // codes used as item ids.
                data.addHeader(RegionPickerView.ItemType.HEADER, "header " + initial, header -> header.getHeader().setValue(initial));
            }
            data.addItem(RegionPickerView.ItemType.REGION, code, item -> {
                item.getFlag().setValue(R.drawable.region_flag);
                item.getCountryName().setValue(name);
                // The stored region gets the Default style and every other region gets Neutral.
                item.getCountryName().applyStyle(code.equals(selected)
                        ? FieldValueInterface.FieldStyle.Default : FieldValueInterface.FieldStyle.Neutral);
                item.getCode().setValue(region.optString("dialCode"));
            }, () -> pick(code));
        }
        view.getList().setItems(data.sticky());
        // Item ids are region codes, so the stored "region" code is used as the scroll target.
        view.getList().scrollToItem(selected);
    }

    public void pick(String code) {
        store().selectRegion(code);
        // RESULT_OK with the code is set before close, so the caller receives the pick.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_REGION, code));
        close();
    }
}
