/* Stand-in (stubs/) for Cast's SessionManager: with no devices there is no current session. */
package com.google.android.gms.cast.framework;

public class SessionManager {
    public CastSession getCurrentCastSession() {
        return null;
    }
}
