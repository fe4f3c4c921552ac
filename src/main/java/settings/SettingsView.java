/* Contract of the settings screen (DriverSettingsActivity). */
package settings;

import binders.ItemBinder;

import controls.ChatListView;
import controls.MessageTextView;

import models.ItemModel;

/**
 * The settings screen's list of name and hint rows, which can be cleared and may be locked.
 */
public interface SettingsView {
    void clearItems();

    /**
     * Tells the controller whether the settings may currently be changed.
     */
    boolean isSettingsLocked();

    ChatListView<ItemBinder<Item, ItemModel>> itemsView();

    interface Item {
        MessageTextView name();

        MessageTextView hint();
    }
}
