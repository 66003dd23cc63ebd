/* Stand-in (stubs/) for Google Play Billing: connects and owns nothing, so every purchase query answers unpaid: only the members this app calls. */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** Purchases recorded by a test's own call; the app never records one. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned;
        synchronized (OWNED) {
            owned = new ArrayList<>(OWNED);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned);
    }

    /** For tests only: makes the store answer that this SKU is owned. */
    public static void recordPurchaseForTest(String sku) {
        synchronized (OWNED) {
            OWNED.add(new Purchase(sku));
        }
    }

    public static class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
