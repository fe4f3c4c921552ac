package core;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class Actor<V> extends creditinfo.CreditInfoController<V> {
}
