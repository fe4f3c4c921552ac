/* The driver's work status: FREE takes orders while online, IN_QUEUE waits in a queue, BUSY is on an order or busy, OFF is off work. */
package status;

public enum DriverStatus { FREE, IN_QUEUE, BUSY, OFF }
