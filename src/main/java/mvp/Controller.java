package mvp;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class Controller<V> extends creditinfo.CreditInfoController<V> {
}
