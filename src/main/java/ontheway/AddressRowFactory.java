// The address rows under the name the on-the-way screen uses (= OfferActivityCallback).
package ontheway;

import base.BaseActivity;
import offercallbacks.OfferActivityCallback;

public final class AddressRowFactory extends OfferActivityCallback {
    public AddressRowFactory(BaseActivity<?, ?, ?> activity, int kind) {
        super(activity, kind);
    }
}
