/* Stand-in (stubs/) for InMobi: no ad content; loads report succeeded, shows report dismissed: only the members this app calls. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    /** Shows nothing: reports dismissed on the main looper, or a display failure when nothing is loaded. */
    public void show() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            // This goes straight to dismissed, while InMobi reports the ad as displayed first.
            if (wasReady) listener.onAdDismissed(this);
            else listener.onAdDisplayFailed(this);
        });
    }
}
