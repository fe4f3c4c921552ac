/* The driver's current order. */
package model;

/**
 * Its status is the value update sends on orderStateUpdates.
 */
public final class Order {
    public final String id;
    public final String status;

    public Order(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
