/* Stand-in (stubs/) for Google Play Billing: connects and owns nothing, so every purchase query answers unpaid: only the members this app calls. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }
}
