package details;

import creditinfo.CreditInfoController;

/** Controller of a details screen (= creditinfo.CreditInfoController). */
public abstract class DetailsManager<V> extends CreditInfoController<V> {
}
