package presentation;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class CreditInfoController<V> extends creditinfo.CreditInfoController<V> {
}
