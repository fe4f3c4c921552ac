// The address list under the name the on-the-way screen uses (= addresses.AddressesAdapter).
package adapters;

import offercallbacks.OfferActivityCallback;

public final class AddressesAdapter extends addresses.AddressesAdapter {
    public AddressesAdapter(OfferActivityCallback rows) {
        super(rows);
    }
}
