/* Takes one driver-model stream into ForegroundNotificationController (kind 0 status, 1 online, 2 order, 3 order status, 4 availability). */
package notification;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import model.Order;
import status.DriverStatus;

/**
 * One instance is used per stream, and kind tells them apart.
 */
public final class ModelUpdateConsumer implements Consumer<Object> {
    public final ForegroundNotificationController controller;
    public final int kind;

    public ModelUpdateConsumer(ForegroundNotificationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kinds 0 to 2 store the value on the controller. Any other kind, including 3 and 4,
        // stores nothing but still triggers the refresh below.
        if (kind == 0) {
            controller.driverStatus = (DriverStatus) value;
        } else if (kind == 1) {
            controller.isOnline = (Boolean) value;
        } else if (kind == 2) {
            // The order stream emits an Optional, which is unwrapped to null when empty.
            controller.currentOrder = ((Optional<Order>) value).orElse(null);
        }
        // Runs after every value, whatever the kind.
        controller.updateNotificationState();
    }
}
