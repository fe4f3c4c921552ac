// The address rows of a screen's order, read from the screen's controller (an AddressSource); the kind tells the screens apart.
package offercallbacks;

import java.util.List;

import addresses.AddressSource;
import base.BaseActivity;

public class OfferActivityCallback implements AddressSource {
    public final BaseActivity<?, ?, ?> activity;
    public final int kind;

    public OfferActivityCallback(BaseActivity<?, ?, ?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public List<String> getAddresses() {
        Object callback = activity.getCallback();
        return callback instanceof AddressSource ? ((AddressSource) callback).getAddresses() : null;
    }
}
