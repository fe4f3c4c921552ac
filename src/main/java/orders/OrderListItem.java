/* The driver's orders known on this device, by id (a part of the local state). */
package orders;

import java.util.HashMap;

import state.StateItem;

public final class OrderListItem implements StateItem {
    public final HashMap ordersById;

    public OrderListItem(HashMap ordersById) {
        this.ordersById = ordersById;
    }
}
