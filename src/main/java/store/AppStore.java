/*
 * Single application-wide entry point the controllers call for the driver's data: most methods
 * pass straight through to the server's per-domain operation classes and hand back their JSON or
 * result. getInstance keeps one instance per application context. Calls that change the shift or
 * current order (acceptOffer, cancelOrder, pay, startScheduledJob, setShift) then call driver(),
 * which re-reads the server's "shift" object and current order and pushes them into the driver
 * model, so the attached foreground notification follows. The local order state is rebuilt by
 * passing readState() into restoreState().
 */
package store;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

import requirements.LocationRequirement;

import server.LocationOps;
import server.Server;

/**
 * The app's one store of the driver's data, over the company's server (server.Server in stubs,
 * an in-process stand-in). Each domain adds the calls its controllers make below its own line.
 */
public class AppStore {
    /**
     * Shared by all callers; only read and replaced inside the synchronized getInstance.
     */
    private static AppStore instance;
    public final Context context;

    protected AppStore(Context context) {
        this.context = context;
    }

    /**
     * Makes a new instance when the stored context is not the same object as the caller's
     * application context; any Activity of the same app maps to the same instance. Keeping the
     * application context rather than the caller's means the static field never holds an Activity.
     */
    public static synchronized AppStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Server.get() is looked up on every call rather than kept in a field.
     */
    public final Server server() {
        return Server.get();
    }

    // frame
    /** The location sources the company requires the driver to have on. */
    public final Set<LocationRequirement> getLocationRequirements() {
        // The EnumSet drops repeated names; an empty server list gives an empty set, and a name
        // LocationRequirement lacks makes valueOf throw IllegalArgumentException.
        Set<LocationRequirement> required = EnumSet.noneOf(LocationRequirement.class);
        for (String name : LocationOps.requiredLocation()) {
            required.add(LocationRequirement.valueOf(name));
        }
        return required;
    }

    // signin
    public final org.json.JSONObject signInStatus() {
        return server.SignInOps.status();
    }

    public final org.json.JSONObject signInDriver() {
        return server.SignInOps.driver();
    }

    public final boolean requestSignInCode(String phone) {
        return server.SignInOps.requestCode(phone);
    }

    public final boolean verifySignInCode(String code) {
        return server.SignInOps.verifyCode(code);
    }

    public final void signOut() {
        server.SignInOps.signOut();
    }

    public final void selectRegion(String code) {
        server.SignInOps.selectRegion(code);
    }

    // setup
    public final org.json.JSONObject profile() {
        return server.SetupOps.driver();
    }

    public final void updateProfile(String field, Object value) {
        server.SetupOps.update(field, value);
    }

    public final void updateCustomField(String value) {
        server.SetupOps.updateCustomField(value);
    }

    public final String requestProfileDeletion() {
        return server.SetupOps.requestDeletion();
    }

    public final boolean confirmProfileDeletion(Integer code) {
        return server.SetupOps.confirmDeletion(code);
    }

    public final long serverTime() {
        return server.SetupOps.time();
    }

    public final String serverTimeZone() {
        return server.SetupOps.timeZone();
    }

    public final long maxTimeSkew() {
        return server.SetupOps.maxSkew();
    }

    public final int[] arrivalTimeChoices() {
        return server.SetupOps.timeChoices();
    }

    // trip
    public final org.json.JSONObject offer() {
        return server.TripOps.offer();
    }

    public final org.json.JSONObject currentOrder() {
        return server.TripOps.currentOrder();
    }

    /**
     * driver() runs after the server accepts, so the model and notification already show the new
     * current order when the order is returned.
     */
    public final org.json.JSONObject acceptOffer(String offerId, String status) {
        org.json.JSONObject order = server.TripOps.acceptOffer(offerId, status);
        driver();
        return order;
    }

    public final void dropOffer(String offerId) {
        server.TripOps.dropOffer(offerId);
    }

    public final void bid(String offerId) {
        server.TripOps.bid(offerId);
    }

    public final void setOrderStatus(String orderId, String status) {
        server.TripOps.setStatus(orderId, status);
    }

    public final void cancelOrder(String orderId) {
        server.TripOps.cancel(orderId);
        // Refreshes the driver model so the cancelled order no longer counts as current.
        driver();
    }

    public final void sos(String orderId) {
        server.TripOps.sos(orderId);
    }

    public final String pay(String orderId, String method) {
        // The server's error text is returned unchanged, and the driver model is refreshed
        // whatever that text is.
        String error = server.TripOps.pay(orderId, method);
        driver();
        return error;
    }

    public final void rate(String orderId, float stars) {
        server.TripOps.rate(orderId, stars);
    }

    public final org.json.JSONArray messages(String orderId) {
        return server.TripOps.messages(orderId);
    }

    public final org.json.JSONObject sendMessage(String orderId, String text, String time) {
        return server.TripOps.sendMessage(orderId, text, time);
    }

    public final void markRead(String orderId) {
        server.TripOps.markRead(orderId);
    }

    // account
    public final org.json.JSONObject account() {
        return server.AccountOps.account();
    }

    public final org.json.JSONArray transactions() {
        return server.AccountOps.transactions();
    }

    public final org.json.JSONObject transaction(String id) {
        return server.AccountOps.transaction(id);
    }

    public final org.json.JSONObject topUp(double amount, String method) {
        return server.AccountOps.topUp(amount, method);
    }

    public final org.json.JSONArray cards() {
        return server.AccountOps.cards();
    }

    public final org.json.JSONObject addCard() {
        return server.AccountOps.addCard();
    }

    /** Writes the card's 3-D Secure page to a file and gives its address. */
    public final String card3dsPageUrl(String cardId) throws java.io.IOException {
        // One page file per card in the cache directory; Files.write truncates an existing file,
        // so a second call for the same card replaces the page, and a failed write throws
        // IOException to the caller.
        java.io.File page = new java.io.File(context.getCacheDir(), "card3ds-" + cardId + ".html");
        java.nio.file.Files.write(page.toPath(), server.AccountOps.card3dsPage(cardId).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Returned as a file: URI string pointing at the page just written.
        return android.net.Uri.fromFile(page).toString();
    }

    public final void complete3ds(String cardId) {
        server.AccountOps.complete3ds(cardId);
    }

    public final void selectCard(String cardId) {
        server.AccountOps.selectCard(cardId);
    }

    public final void removeCard(String cardId) {
        server.AccountOps.removeCard(cardId);
    }

    public final org.json.JSONObject subscription() {
        return server.AccountOps.subscription();
    }

    // menu
    public final org.json.JSONArray recentJobs() {
        return server.MenuOps.list("recentJobs");
    }

    public final org.json.JSONArray scheduledJobs() {
        return server.MenuOps.list("scheduledJobs");
    }

    /**
     * Accepting and cancelling only set the entry's "accepted" flag to true or false; neither
     * refreshes the driver model, unlike startScheduledJob.
     */
    public final void acceptScheduledJob(String id) {
        server.MenuOps.set("scheduledJobs", id, "accepted", true);
    }

    public final void cancelScheduledJob(String id) {
        server.MenuOps.set("scheduledJobs", id, "accepted", false);
    }

    public final void startScheduledJob(String id, String status) {
        server.MenuOps.startScheduledJob(id, status);
        driver();
    }

    public final org.json.JSONArray channels() {
        return server.MenuOps.list("channels");
    }

    public final void saveChannels(boolean[] enabled) {
        server.MenuOps.saveChannels(enabled);
    }

    public final org.json.JSONArray companies() {
        return server.MenuOps.list("companies");
    }

    public final void selectCompany(String id) {
        server.MenuOps.select("companies", id);
    }

    public final org.json.JSONArray profiles() {
        return server.MenuOps.list("profiles");
    }

    public final void selectProfile(String id) {
        server.MenuOps.select("profiles", id);
    }

    public final org.json.JSONObject settings() {
        return server.MenuOps.object("settings");
    }

    public final void setReceiveJobsOffline(boolean on) {
        server.MenuOps.setSetting("receiveJobsOffline", on);
    }

    public final org.json.JSONObject contacts() {
        return server.MenuOps.object("contacts");
    }

    // app
    /** The local state (the known orders); loaded by restoreState(readState()) when null. */
    public State state;
    /**
     * Created on the first driver() call; it holds the one driver model and the notification
     * controller attached to it.
     */
    private host.PresenterHost<model.CreditInfoController, model.CreditInfoState> driverHost;

    public static final class State {
        public final java.util.List<state.StateItem> items = new java.util.ArrayList<>();
    }

    /**
     * Reads the server's "orders" list; OrderAction rebuilds state the same way, by
     * restoreState(readState()).
     */
    public final org.json.JSONArray readState() {
        return server().list("orders");
    }

    public final State restoreState(org.json.JSONArray orders) {
        // Indexes the orders by their "id"; when two orders share an id, the later one in the
        // array replaces the earlier.
        java.util.HashMap<String, org.json.JSONObject> byId = new java.util.HashMap<>();
        for (int i = 0; i < orders.length(); i++) {
            byId.put(orders.optJSONObject(i).optString("id"), orders.optJSONObject(i));
        }
        State restored = new State();
        // The restored state holds exactly one item, an OrderListItem over the whole map; an empty
        // array gives that item an empty map.
        restored.items.add(new orders.OrderListItem(byId));
        return restored;
    }

    /** The driver's model, with the foreground notification attached to it, in line with the server's "shift" and current order. */
    public final synchronized model.CreditInfoController driver() {
        // The host and notification are set up once; synchronized keeps two threads from each
        // creating a host.
        if (driverHost == null) {
            driverHost = new host.PresenterHost<>(new model.CreditInfoController());
            driverHost.attach(new notification.ForegroundNotificationController(context));
        }
        // Re-read on every call, so an existing model is still brought in line with the server.
        org.json.JSONObject shift = server().object("shift");
        org.json.JSONObject order = server.TripOps.currentOrder();
        // A missing status falls back to "OFF", and a status DriverStatus lacks throws
        // IllegalArgumentException; a missing "online" reads as false. For example, shift
        // {"status":"FREE","online":true} with no current order calls update(FREE, true, null).
        driverHost.model.update(status.DriverStatus.valueOf(shift.optString("status", "OFF")), shift.optBoolean("online"),
            order == null ? null : new model.Order(order.optString("id"), order.optString("status")));
        return driverHost.model;
    }

    public final void setShift(String status, boolean online) {
        // The nesting writes status first; the inner call's result is the object the outer call
        // writes "online" into. driver() then pushes the new shift to the model.
        Server.set(Server.set(server().object("shift"), "status", status), "online", online);
        driver();
    }
}
