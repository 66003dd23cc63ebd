/* Stand-in (stubs/) for Meta Audience Network: no ad content; loads report loaded, shows report displayed then dismissed: only the members this app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Does nothing: there is no ad network to start. */
    public static void initialize(Context context) {
    }
}
