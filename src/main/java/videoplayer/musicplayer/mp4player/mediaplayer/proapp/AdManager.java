/*
 * Keeps one lazily created GreedyGame interstitial for the whole process and turns its five
 * listener events into the three-method InterstitialCallback. Callers share the ad through
 * getInstance, attach a callback with setAdCallback, and then call loadInterstitial and
 * showInterstitial. A failed show and a close both reach onAdDismissed, so a caller can go on the
 * same way in either case.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.proapp;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;

/**
 * The splash screen's GreedyGame interstitial: one for the process, loaded ahead and shown once.
 */
public class AdManager {
    private static AdManager instance;

    public final GGInterstitialAd interstitial;

    public interface InterstitialCallback {
        void onAdDismissed();

        void onAdFailedToLoad();

        void onAdLoaded();
    }

    private AdManager() {
        // The ad is built only here, so every load and show works on this one object.
        interstitial = new GGInterstitialAd(AppConfig.instance, "float-13795");
    }

    /**
     * Synchronized so that two threads calling at once cannot build two ads.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /** Routes the interstitial's events to the callback; a show that fails counts as dismissed. */
    public void setAdCallback(GGInterstitialAd ad, InterstitialCallback callback) {
        ad.setListener(new GGInterstitialEventsListener() {
            @Override
            public void onAdLoadFailed(AdErrors cause) {
                callback.onAdFailedToLoad();
            }

            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdDismissed();
            }

            // Opening is ignored; the callback hears of a show only when it ends or fails.
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                callback.onAdDismissed();
            }
        });
    }

    /**
     * This load's events reach a callback only if setAdCallback was given this interstitial.
     */
    public void loadInterstitial() {
        interstitial.loadAd();
    }

    public void showInterstitial() {
        interstitial.show();
    }
}
