/* Stand-in (stubs/) for the GreedyGame SDK: no ad content; loads report loaded, shows report opened then closed: only the members this app calls. */
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGInterstitialEventsListener {
    void onAdLoadFailed(AdErrors cause);

    void onAdLoaded();

    void onAdShowFailed();

    void onAdOpened();

    void onAdClosed();
}
