/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework.media;

import java.util.List;

public class NotificationOptions {
    private final List<String> actions;
    private final String targetActivityClassName;

    private NotificationOptions(List<String> actions, String targetActivityClassName) {
        this.actions = actions;
        this.targetActivityClassName = targetActivityClassName;
    }

    public static class Builder {
        private List<String> actions;
        private String targetActivityClassName;

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            // compatActionIndices is ignored here; Cast keeps it for the compact notification
            // view.
            this.actions = actions;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(actions, targetActivityClassName);
        }
    }
}
