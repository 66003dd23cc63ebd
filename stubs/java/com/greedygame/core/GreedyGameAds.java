/* Stand-in (stubs/) for the GreedyGame SDK: no ad content; loads report loaded, shows report opened then closed: only the members this app calls. */
package com.greedygame.core;

public class GreedyGameAds {
    private static boolean initialized;

    /** Starts nothing; only remembers that the app asked. */
    public static void initWith(AppConfig appConfig, Object listener) {
        initialized = true;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
