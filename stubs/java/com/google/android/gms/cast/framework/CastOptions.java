/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private final String receiverApplicationId;
    private final LaunchOptions launchOptions;
    private final CastMediaOptions castMediaOptions;

    private CastOptions(String receiverApplicationId, LaunchOptions launchOptions, CastMediaOptions castMediaOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.launchOptions = launchOptions;
        this.castMediaOptions = castMediaOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static class Builder {
        private String receiverApplicationId;
        private LaunchOptions launchOptions;
        private CastMediaOptions castMediaOptions;

        public Builder setReceiverApplicationId(String id) {
            this.receiverApplicationId = id;
            return this;
        }

        /**
         * The launch options are kept, but no getter returns them, unlike Cast's getLaunchOptions.
         */
        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId, launchOptions, castMediaOptions);
        }
    }
}
