/* Stand-in (stubs/) for Google Mobile Ads (AdMob): no ad content; loads report loaded, shows report shown then dismissed: only the members this app calls. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
