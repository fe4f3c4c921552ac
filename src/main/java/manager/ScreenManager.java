package manager;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class ScreenManager<V> extends creditinfo.CreditInfoController<V> {
}
