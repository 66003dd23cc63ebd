/* Stand-in (stubs/) for Cast's MediaInfo: what to cast, by URL and type. */
package com.google.android.gms.cast;

/**
 * Unlike Cast's MediaInfo, this has no getters, so the stored values cannot be read back.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    private final String contentId;
    private String contentType;
    private int streamType;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
