/* Stand-in (stubs/) for Unity Ads: no ad content; loads report loaded, shows report started then completed: only the members this app calls. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
