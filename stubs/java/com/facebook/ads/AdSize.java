/* Stand-in (stubs/) for Meta Audience Network: no ad content; loads report loaded, shows report displayed then dismissed: only the members this app calls. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
