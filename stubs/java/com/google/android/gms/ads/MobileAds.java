/* Stand-in (stubs/) for Google Mobile Ads (AdMob): no ad content; loads report loaded, shows report shown then dismissed: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Here initialize never calls its listener; the library calls it once initialization is done.
 */
public class MobileAds {
    /** Does nothing: there is no ad network to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
