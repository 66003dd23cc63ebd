/* Stand-in (stubs/) for the GreedyGame SDK: no ad content; loads report loaded, shows report opened then closed: only the members this app calls. */
package com.greedygame.core;

import android.content.Context;

public class AppConfig {
    private final String appId;

    private AppConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(appId);
        }
    }
}
