/* The driver's live state as streams: work status, online flag, current order and its status, availability. */
package model;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import status.DriverStatus;

/**
 * Each stream is a BehaviorSubject with a default, so a new subscriber gets the latest value at
 * once. The defaults are OFF, offline, no order, an empty order status and unavailable.
 */
public class CreditInfoController {
    private final BehaviorSubject<DriverStatus> status = BehaviorSubject.createDefault(DriverStatus.OFF);
    public final BehaviorSubject<Boolean> onlineUpdates = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Optional<Order>> orderUpdates = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<String> orderStateUpdates = BehaviorSubject.createDefault("");
    public final BehaviorSubject<Boolean> availabilityUpdates = BehaviorSubject.createDefault(false);

    public Observable<DriverStatus> driverStatusUpdates() {
        // Only this stream drops repeated values; the other subjects re-emit equal values on every
        // update.
        return status.distinctUntilChanged();
    }

    /** Sends what changed: the order first, the status last. */
    public void update(DriverStatus driverStatus, boolean online, Order order) {
        // Optional's equals compares the Order objects with Order's equals, which Order does not
        // override. So a new order is sent only for a different instance, or a change to or from
        // null.
        if (!Optional.ofNullable(order).equals(orderUpdates.getValue())) {
            orderUpdates.onNext(Optional.ofNullable(order));
        }
        orderStateUpdates.onNext(order == null ? "" : order.status);
        onlineUpdates.onNext(online);
        // Example: online with status OFF gives false.
        availabilityUpdates.onNext(online && driverStatus != DriverStatus.OFF);
        status.onNext(driverStatus);
    }
}
