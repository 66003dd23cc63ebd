/* Stand-in (stubs/) for Google Mobile Ads (AdMob): no ad content; loads report loaded, shows report shown then dismissed: only the members this app calls. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
