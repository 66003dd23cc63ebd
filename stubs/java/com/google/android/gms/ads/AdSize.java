/* Stand-in (stubs/) for Google Mobile Ads (AdMob): no ad content; loads report loaded, shows report shown then dismissed: only the members this app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
