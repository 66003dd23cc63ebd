/* Stand-in (stubs/) for Google Play Billing: connects and owns nothing, so every purchase query answers unpaid: only the members this app calls. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
