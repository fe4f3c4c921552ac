/*
 * Stand-in for the taxi company's server, trip domain (replaces its job-offer, current-order, payment, rating and
 * chat calls): keys "offers", "orders" and "chat" of stubs/server.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TripOps {
    private TripOps() {
    }

    private static Server server() {
        return Server.get();
    }

    /** The offer waiting for the driver's answer (the first one), or null. */
    public static JSONObject offer() {
        return server().list("offers").optJSONObject(0);
    }

    /** The order the driver is working on, or null. */
    public static JSONObject currentOrder() {
        return server().find("orders", "current", true);
    }

    private static void removeOffer(String offerId) {
        JSONArray offers = server().list("offers");
        for (int i = 0; i < offers.length(); i++) {
            if (offerId.equals(offers.optJSONObject(i).optString("id"))) {
                offers.remove(i);
                return;
            }
        }
    }

    /** The driver's shift status: BUSY on accepting an order, FREE again when it is paid or cancelled. */
    static void setShift(String status) {
        Server.set(server().object("shift"), "status", status);
    }

    /** Accepting an offer makes it the current order, at the given first status. */
    public static JSONObject acceptOffer(String offerId, String status) {
        JSONObject offer = server().find("offers", "id", offerId);
        if (offer == null) {
            return null;
        }
        removeOffer(offerId);
        try {
            JSONObject order = new JSONObject(offer.toString());
            order.put("status", status);
            order.put("current", true);
            setShift("BUSY");
            return server().add("orders", order);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An offer not accepted in time (or turned down) is gone. */
    public static void dropOffer(String offerId) {
        removeOffer(offerId);
    }

    /** A bid on the offer at its own cost. */
    public static void bid(String offerId) {
        JSONObject offer = server().find("offers", "id", offerId);
        if (offer != null) {
            Server.set(offer, "bid", true);
        }
    }

    public static void setStatus(String orderId, String status) {
        JSONObject order = server().find("orders", "id", orderId);
        if (order != null) {
            Server.set(order, "status", status);
        }
    }

    public static void cancel(String orderId) {
        JSONObject order = server().find("orders", "id", orderId);
        if (order != null) {
            Server.set(order, "status", "CANCELLED");
            Server.set(order, "current", false);
            setShift("FREE");
        }
    }

    public static void sos(String orderId) {
        JSONObject order = server().find("orders", "id", orderId);
        if (order != null) {
            Server.set(order, "sos", true);
        }
    }

    /**
     * Pays the order by "CASH", "TERMINAL" or "CARD" (the passenger's card, confirmed by the driver). A terminal or
     * card payment fails when the order's payment holds an error text for it ("terminalError"/"cardError"); the
     * error text is returned, null when paid.
     */
    public static String pay(String orderId, String method) {
        JSONObject order = server().find("orders", "id", orderId);
        if (order == null) {
            return "No such order";
        }
        JSONObject payment = order.optJSONObject("payment");
        String error = payment == null ? "" : payment.optString(method.equals("CARD") ? "cardError" : method.equals("TERMINAL") ? "terminalError" : "cashError");
        Server.set(order, "paidBy", method);
        Server.set(order, "paymentStatus", error.isEmpty() ? "PAID" : "FAILED");
        setShift(error.isEmpty() ? "FREE" : "BUSY");
        return error.isEmpty() ? null : error;
    }

    /** The passenger's rating from the driver; the order is then done. */
    public static void rate(String orderId, float stars) {
        JSONObject order = server().find("orders", "id", orderId);
        if (order != null) {
            Server.set(order, "rating", (double) stars);
            Server.set(order, "current", false);
        }
    }

    /** The chat messages of the order, oldest first. */
    public static JSONArray messages(String orderId) {
        JSONArray all = server().list("chat");
        JSONArray result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject message = all.optJSONObject(i);
            if (orderId.equals(message.optString("orderId"))) {
                result.put(message);
            }
        }
        return result;
    }

    public static JSONObject sendMessage(String orderId, String text, String time) {
        JSONObject message = new JSONObject();
        Server.set(message, "orderId", orderId);
        Server.set(message, "incoming", false);
        Server.set(message, "text", text);
        Server.set(message, "time", time);
        Server.set(message, "read", true);
        return server().add("chat", message);
    }

    public static void markRead(String orderId) {
        JSONArray messages = messages(orderId);
        for (int i = 0; i < messages.length(); i++) {
            Server.set(messages.optJSONObject(i), "read", true);
        }
    }
}
