/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the cast notification's actions; with no cast session there is nothing to control. */
public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_SKIP_NEXT = "com.google.android.gms.cast.framework.action.SKIP_NEXT";
    public static final String ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK";
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";

    /**
     * This ignores every action; Cast's receiver acts on the current session's media.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
