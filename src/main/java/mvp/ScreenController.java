package mvp;

/** A screen's controller under this name (= creditinfo.CreditInfoController). */
public abstract class ScreenController<V> extends creditinfo.CreditInfoController<V> {
}
