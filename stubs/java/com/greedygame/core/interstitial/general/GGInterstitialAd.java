/* Stand-in (stubs/) for the GreedyGame SDK: no ad content; loads report loaded, shows report opened then closed: only the members this app calls. */
package com.greedygame.core.interstitial.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GGInterstitialAd {
    private final String unitId;
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public String getId() {
        return unitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    /** Shows nothing: reports opened then closed, or a show failure when nothing is loaded. */
    public void show() {
        boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!wasLoaded) {
                listener.onAdShowFailed();
                return;
            }
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
