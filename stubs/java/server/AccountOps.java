/*
 * Stand-in for the taxi company's server, account domain (replaces its balance, top-up, transaction history, card wallet,
 * card 3-D Secure and subscription calls): keys "account", "transactions", "cards", "subscription" of stubs/server.json.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountOps {
    private AccountOps() {
    }

    public static JSONObject account() {
        return Server.get().object("account");
    }

    public static JSONArray transactions() {
        return Server.get().list("transactions");
    }

    public static JSONObject transaction(String id) {
        return Server.get().find("transactions", "id", id);
    }

    /** Raises the balance by amount and records the top-up as a transaction; returns the account. */
    public static synchronized JSONObject topUp(double amount, String method) {
        JSONObject account = account();
        Server.set(account, "balance", account.optDouble("balance", 0) + amount);
        JSONObject item = new JSONObject();
        Server.set(item, "id", Server.get().nextId("transactions"));
        Server.set(item, "date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(new Date()));
        Server.set(item, "title", "Top-up");
        Server.set(item, "operation", method);
        Server.set(item, "amount", amount);
        Server.set(item, "currency", account.optString("currency"));
        Server.set(item, "comment", "");
        transactions().put(item);
        return account;
    }

    public static JSONArray cards() {
        return Server.get().list("cards");
    }

    public static JSONObject card(String id) {
        return Server.get().find("cards", "id", id);
    }

    /** Registers the account's "cardToAdd"; a card needing 3-D Secure stays "pending" until complete3ds. */
    public static synchronized JSONObject addCard() {
        JSONObject template = account().optJSONObject("cardToAdd");
        JSONObject card = new JSONObject();
        Server.set(card, "id", Server.get().nextId("cards"));
        Server.set(card, "brand", template == null ? "VISA" : template.optString("brand", "VISA"));
        Server.set(card, "number", template == null ? "**** 0000" : template.optString("number", "**** 0000"));
        Server.set(card, "expiry", template == null ? "" : template.optString("expiry"));
        Server.set(card, "expired", false);
        Server.set(card, "selected", false);
        boolean needs3ds = template != null && template.optBoolean("needs3ds");
        Server.set(card, "status", needs3ds ? "pending" : "active");
        cards().put(card);
        return card;
    }

    /** The 3-D Secure page of a pending card: its button calls the app's callback_3ds bridge. */
    public static String card3dsPage(String id) {
        JSONObject card = card(id);
        return "<html><body><h3>Card verification</h3><p>Confirm card " + (card == null ? "" : card.optString("number"))
                + "</p><button id=\"confirm\" onclick=\"callback_3ds.on3dsRequestCompleted()\">Confirm</button></body></html>";
    }

    public static synchronized void complete3ds(String id) {
        JSONObject card = card(id);
        if (card != null) {
            Server.set(card, "status", "active");
        }
    }

    public static synchronized void selectCard(String id) {
        JSONArray cards = cards();
        for (int i = 0; i < cards.length(); i++) {
            Server.set(cards.optJSONObject(i), "selected", cards.optJSONObject(i).optString("id").equals(id));
        }
    }

    public static synchronized void removeCard(String id) {
        JSONArray cards = cards();
        for (int i = cards.length() - 1; i >= 0; i--) {
            if (cards.optJSONObject(i).optString("id").equals(id)) {
                cards.remove(i);
            }
        }
    }

    public static JSONObject subscription() {
        return Server.get().object("subscription");
    }
}
