/* Stand-in (stubs/) for Google Play Billing: connects and owns nothing, so every purchase query answers unpaid: only the members this app calls. */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
