/* Controller of the settings screen: the name-and-hint rows from the server, none while the settings are locked. */
package controllers;

import binders.ItemBinder;

import creditinfo.CreditInfoController;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.SettingsView;

public class DriverSettingsController extends CreditInfoController<SettingsView> {
    @Override
    public void onCreate() {
        // A locked settings view is cleared and nothing is read from the store.
        if (view.isSettingsLocked()) {
            view.clearItems();
            return;
        }
        // A missing "items" array gives an empty list.
        JSONArray items = store().settings().optJSONArray("items");
        List<ItemBinder<SettingsView.Item, ItemModel>> rows = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // The hint is kept in the model's value field, and bind puts it into the item's hint.
            rows.add(new Row(new ItemModel(item.optString("name"), item.optString("hint"))));
        }
        view.itemsView().setItems(rows);
    }

    /**
     * Binds one settings item's name and hint.
     */
    static final class Row implements ItemBinder<SettingsView.Item, ItemModel> {
        private final ItemModel model;

        Row(ItemModel model) {
            this.model = model;
        }

        @Override
        public ItemModel getModel() {
            return model;
        }

        @Override
        public void bind(SettingsView.Item item) {
            item.name().setValue(model.name);
            item.hint().setValue(model.value);
        }
    }
}
