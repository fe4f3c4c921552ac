package app;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class DriverManager<V> extends creditinfo.CreditInfoController<V> {
}
