// The statuses of the current order, in the order the driver's swipe moves it through them.
package ontheway;

public enum OrderStatus {
    ON_THE_WAY, ARRIVED, STARTED, FINISHED;

    public OrderStatus next() {
        return values()[Math.min(ordinal() + 1, values().length - 1)];
    }

    public static OrderStatus of(String name) {
        for (OrderStatus status : values()) {
            if (status.name().equals(name)) return status;
        }
        return ON_THE_WAY;
    }
}
