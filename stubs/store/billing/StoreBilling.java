// Stand-in for the app store's in-app billing, which can't be had here (see README): nothing is ever
// charged. A purchase answers unpaid, unless a test's own call to setPaid marked that product paid.
package store.billing;

import java.util.HashSet;
import java.util.Set;

public class StoreBilling {
    final Set<String> paid = new HashSet<String>();

    /** For tests only. */
    public void setPaid(String productId) {
        paid.add(productId);
    }

    /** Asks the store to buy the product: true when it was paid. */
    public boolean purchase(String productId) {
        return paid.contains(productId);
    }
}
