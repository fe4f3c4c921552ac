package childscreen;

/** A child screen's controller (= creditinfo.CreditInfoController). */
public abstract class ChildController<V> extends creditinfo.CreditInfoController<V> {
}
