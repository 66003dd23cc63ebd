/* Stand-in (stubs/) for InMobi: no ad content; loads report succeeded, shows report dismissed: only the members this app calls. */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * init never calls its listener, while InMobi calls onInitializationComplete when set-up ends.
 */
public class InMobiSdk {
    /** Does nothing: there is no ad network to start. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
    }
}
