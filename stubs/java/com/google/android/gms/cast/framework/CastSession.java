/* Stand-in (stubs/) for Cast's CastSession: never made, as there are no devices. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final RemoteMediaClient client = new RemoteMediaClient();

    /**
     * This is never null here; Cast returns null when the session is not connected.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return client;
    }
}
