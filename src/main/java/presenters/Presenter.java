package presenters;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class Presenter<V> extends creditinfo.CreditInfoController<V> {
}
