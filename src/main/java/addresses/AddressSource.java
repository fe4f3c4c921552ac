// What an address list shows: the addresses of the screen's order, in order.
package addresses;

import java.util.List;

public interface AddressSource {
    List<String> getAddresses();
}
