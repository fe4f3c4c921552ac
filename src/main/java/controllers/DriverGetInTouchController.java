/* Controller of the support screen: message, contact items (dial, open a page, write an e-mail), social links and "powered by", from the server's contacts. */
package controllers;

import creditinfo.CreditInfoController;

import getintouch.GetInTouchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import social.SocialSettings;

/**
 * Keeps the contacts object from the store and answers the screen's clicks by looking up that
 * object again. items() and social() re-read the same object, so the list positions set in
 * onCreate match the indexes of later clicks.
 */
public class DriverGetInTouchController extends CreditInfoController<GetInTouchView> implements GetInTouchView.Listener {
    /**
     * Starts as an empty object, so lookups made before onCreate find nothing.
     */
    private JSONObject contacts = new JSONObject();

    @Override
    public void onCreate() {
        contacts = store().contacts();
        view.setTitle(contacts.optString("title"));
        // A message that is absent or JSON null reaches showMessage as null rather than as a
        // string.
        view.showMessage(contacts.isNull("message") ? null : contacts.optString("message"));
        List<String> titles = new ArrayList<>();
        JSONArray items = items();
        for (int i = 0; i < items.length(); i++) {
            titles.add(items.optJSONObject(i).optString("title"));
        }
        view.showItems(titles);
        List<SocialSettings.Network> networks = new ArrayList<>();
        JSONArray social = social();
        for (int i = 0; i < social.length(); i++) {
            // The name must match a SocialSettings.Network constant exactly, because Enum.valueOf
            // throws for any other name.
            networks.add(SocialSettings.Network.valueOf(social.optJSONObject(i).optString("network")));
        }
        view.showSocialLinks(networks);
        // A missing or empty poweredBy hides the link.
        view.setPoweredByVisible(!contacts.optString("poweredBy").isEmpty());
    }

    private JSONArray items() {
        JSONArray items = contacts.optJSONArray("items");
        return items == null ? new JSONArray() : items;
    }

    private JSONArray social() {
        JSONArray social = contacts.optJSONArray("social");
        return social == null ? new JSONArray() : social;
    }

    @Override
    public void onNavigationClicked() {
        // The navigation button closes the screen; the screen action below does nothing.
        close();
    }

    @Override
    public void onScreenActionClicked() {
    }

    @Override
    public void onItemClicked(int index) {
        // The index is the row's position in items, in the same order as the titles shown. Phone
        // is checked first, then email, then url, so an item with both a phone and a url dials; an
        // item with none does nothing.
        JSONObject item = items().optJSONObject(index);
        if (item.has("phone")) {
            view.callPhone(item.optString("phone"));
        } else if (item.has("email")) {
            view.sendEmail(item.optString("email"), item.optString("subject"), item.optString("body"));
        } else if (item.has("url")) {
            view.openUrl(item.optString("url"));
        }
    }

    @Override
    public void onSocialClicked(SocialSettings.Network network) {
        JSONArray social = social();
        for (int i = 0; i < social.length(); i++) {
            // Every entry for that network opens its url, so duplicate entries open more than one
            // page.
            if (social.optJSONObject(i).optString("network").equals(network.name())) {
                view.openUrl(social.optJSONObject(i).optString("url"));
            }
        }
    }

    @Override
    public void onPoweredByClicked() {
        view.openUrl(contacts.optString("poweredBy"));
    }
}
