/* Stand-in (stubs/) for Meta Audience Network: no ad content; loads report loaded, shows report displayed then dismissed: only the members this app calls. */
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    /**
     * The library stores these settings; here they have no effect.
     */
    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
