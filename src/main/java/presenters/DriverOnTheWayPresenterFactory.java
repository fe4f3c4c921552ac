// The current order on the way: fills the screen from the order, moves it to its next status on each swipe, and leads to payment at its end.
package presenters;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.vdleurope.R;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import addresses.AddressSource;
import creditinfo.CreditInfoController;
import mapevents.MapEvent;
import maps.DriverMap;
import mapui.MapPresenterInterface;
import model.GeoPoint;
import ontheway.DriverOnTheWayView;
import ontheway.OrderStatus;
import utils.ActivityLayoutUtils;

/**
 * view, activity, store(), getString, open and close come from the base controller; this class
 * adds the order's state and the screen's behaviour for each status.
 */
public final class DriverOnTheWayPresenterFactory extends CreditInfoController<DriverOnTheWayView>
        implements DriverOnTheWayView.PresenterFactory, AddressSource {
    /**
     * Read from the store in onCreate; when the store has no current order it stays null and the
     * screen closes at once.
     */
    public JSONObject order;
    /**
     * Kept here and written to the store on each swipe, so the screen's status and the stored one
     * change together.
     */
    public OrderStatus status;
    /**
     * Stays null until the map reports READY, which is why the traffic toggle checks it before
     * enabling traffic.
     */
    public DriverMap map;
    public MapPresenterInterface mapPresenter;

    // the screen, its activity and its host, as the screen builds it
    public DriverOnTheWayPresenterFactory(DriverOnTheWayView screen, Object activity, Object host) {
    }

    /**
     * optString gives an empty string when the order has no id, so store calls then run with an
     * empty id instead of failing.
     */
    private String id() {
        return order.optString("id");
    }

    @Override
    public List<String> getAddresses() {
        return controllers.TripPoints.addresses(order);
    }

    @Override
    public void onCreate() {
        // Nothing below may run without an order, so the method closes and returns before any
        // order field is read.
        order = store().currentOrder();
        if (order == null) {
            close();
            return;
        }
        status = OrderStatus.of(order.optString("status"));
        JSONObject passenger = order.optJSONObject("passenger");
        // An empty passenger object lets the optString reads below yield empty strings instead of
        // needing null checks.
        if (passenger == null) passenger = new JSONObject();
        String phone = passenger.optString("phone");
        view.getPassengerName().setValue(passenger.optString("name"));
        view.getPassengerPhoto().setValue(passenger.optString("photo"));
        view.getPassengerInfoPhoto().setValue(passenger.optString("photo"));
        view.getPassengerInfo().setVisible(true);
        String passengerMessage = passenger.optString("message");
        view.getPassengerMessage().setValue(passengerMessage);
        view.getMessageText().setValue(order.optString("message"));
        // The container shows when either the passenger's message or the order's message is
        // non-empty.
        view.getMessageContainer().setVisible(!passengerMessage.isEmpty() || !order.optString("message").isEmpty());
        String warning = order.optString("warning");
        view.getWarningText().setValue(warning);
        view.getWarningText().setVisible(!warning.isEmpty());
        view.getDistance().setValue(order.optString("distance"));
        view.getTime().setValue(order.optString("duration"));
        view.getMoney().setValue(order.optString("cost"));
        view.getCallButton().setValue(getString(R.string.trip_call));
        // The phone number is captured when the screen is created, so later changes to the order
        // do not reach this button.
        view.getCallButton().setOnClickAction(() -> ActivityLayoutUtils.dial(activity, phone));
        view.getMessageButton().setValue(getString(R.string.trip_chat));
        view.getMessageButton().setOnClickAction(() -> open(ChatActivity.class));
        view.getCancelButton().setValue(getString(R.string.trip_cancel));
        // The order is cancelled in the store before the screen closes.
        view.getCancelButton().setOnClickAction(() -> {
            store().cancelOrder(id());
            close();
        });
        view.getSosButton().setOnClickAction(() -> {
            store().sos(id());
            view.showMessage(getString(R.string.trip_sos_sent));
        });
        view.getNavigateButton().setOnClickAction(this::navigate);
        view.getNavigateButton().setVisible(true);
        // The toggle's own value is set first, so the switch reflects the choice even while the
        // map is not ready yet.
        view.getTraffic().setOnToggleListener(on -> {
            view.getTraffic().setValue(on);
            if (map != null) map.setTrafficEnabled(on);
        });
        view.getSwipeButton().setOnClickAction(this::swipe);
        view.getSwipeToggle().setValue(true);
        view.clearAddresses();
        view.addMapListener(this::onMapEvent);
        // Runs after all controls are wired, so show() only has to update the parts that depend on
        // the status.
        show();
    }

    @Override
    public void onStart() {
        // onCreate may have closed the screen with no order, and showUnread would then read the
        // messages of a null order.
        if (order != null) showUnread();
    }

    public void onMapEvent(MapEvent event) {
        // Each READY event creates and attaches a new map presenter and shows the trip's points on
        // it.
        if (event.type != MapEvent.Type.READY) return;
        map = event.map;
        mapPresenter = view.createMapPresenter();
        mapPresenter.attach(map);
        mapPresenter.showPoints(controllers.TripPoints.points(order));
    }

    // What the screen shows at the order's status
    public void show() {
        // Before pick-up covers ON_THE_WAY and ARRIVED; FINISHED never reaches here because swipe
        // leaves the screen instead.
        boolean beforePickup = status == OrderStatus.ON_THE_WAY || status == OrderStatus.ARRIVED;
        view.getStatusText().setValue(getString(status == OrderStatus.ON_THE_WAY ? R.string.trip_status_on_the_way
                : status == OrderStatus.ARRIVED ? R.string.trip_status_arrived : R.string.trip_status_started));
        view.getStatusText().setVisible(true);
        view.getPickupTime().setValue(getString(R.string.trip_pickup_time, order.optString("pickupTime")));
        // The text is formatted even when hidden; it shows only before pick-up and when the order
        // has a pickupTime.
        view.getPickupTime().setVisible(beforePickup && !order.optString("pickupTime").isEmpty());
        view.getTaximeter().setVisible(status == OrderStatus.STARTED);
        view.getCancelButton().setVisible(beforePickup);
        view.getAddressContainer().setVisible(true);
        int addresses = getAddresses().size();
        // Before pick-up the first address is highlighted; once started the last one is, for
        // example index 3 of four addresses.
        view.highlightAddress(beforePickup || addresses == 0 ? 0 : addresses - 1);
        view.getSwipeButton().setValue(getString(status == OrderStatus.ON_THE_WAY ? R.string.trip_swipe_arrived
                : status == OrderStatus.ARRIVED ? R.string.trip_swipe_start : R.string.trip_swipe_finish));
        view.getSwipeButton().setVisible(true);
        showUnread();
    }

    // The dots show while the passenger has chat messages the driver has not read
    public void showUnread() {
        JSONArray messages = store().messages(id());
        boolean unread = false;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            // The result is true as soon as any incoming message is not marked read; an empty list
            // leaves both dots hidden.
            unread |= m.optBoolean("incoming") && !m.optBoolean("read");
        }
        view.getUnreadDot().setVisible(unread);
        view.getMessageDot().setVisible(unread);
    }

    // The swipe moves the order to its next status; the last one ends the trip and leads to payment
    public void swipe() {
        // next() stops at FINISHED, and the new status is saved to the store before the branch.
        status = status.next();
        store().setOrderStatus(id(), status.name());
        if (status == OrderStatus.FINISHED) {
            // The payment screen is opened before this one closes.
            open(DriverPaymentActivity.class);
            close();
        } else {
            show();
        }
    }

    // Hands the next point (pick-up before the trip starts, else the destination) to a navigation app
    public void navigate() {
        List<GeoPoint> points = controllers.TripPoints.points(order);
        if (points.isEmpty()) return;
        // A started trip heads to the last point and earlier statuses to the first; with points A,
        // B, C a started trip navigates to C.
        GeoPoint p = status == OrderStatus.STARTED ? points.get(points.size() - 1) : points.get(0);
        // Builds a geo URI that carries the coordinates both as the location and as the query, so
        // a navigation app can open it.
        ActivityLayoutUtils.openUrl(activity, "geo:" + p.latitude + "," + p.longitude + "?q=" + p.latitude + "," + p.longitude);
    }
}
