/* Stand-in (stubs/) for Cast's CastContext: there are no Cast devices, so no session ever starts. */
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        // This reads no options provider from the manifest and never throws, whereas Cast's
        // getSharedInstance does both.
        if (instance == null) instance = new CastContext();
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
