/* Stand-in (stubs/) for Google Mobile Ads (AdMob): no ad content; loads report loaded, shows report shown then dismissed: only the members this app calls. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
