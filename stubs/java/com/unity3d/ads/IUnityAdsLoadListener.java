/* Stand-in (stubs/) for Unity Ads: no ad content; loads report loaded, shows report started then completed: only the members this app calls. */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
