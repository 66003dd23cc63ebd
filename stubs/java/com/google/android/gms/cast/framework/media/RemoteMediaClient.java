/* Stand-in (stubs/) for Cast's RemoteMediaClient: keeps the media it is asked to load. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

public class RemoteMediaClient {
    private MediaInfo mediaInfo;

    /**
     * This returns nothing, while Cast's load returns a PendingResult.
     */
    public void load(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
