/* Stand-in (stubs/) for Google Play Billing: connects and owns nothing, so every purchase query answers unpaid: only the members this app calls. */
package com.android.billingclient.api;

import java.util.List;

/**
 * The library's Purchase is a concrete class built from purchase JSON.
 */
public abstract class Purchase {
    public abstract List<String> getSkus();
}
