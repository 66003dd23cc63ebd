/* Stand-in (stubs/) for InMobi: no ad content; loads report succeeded, shows report dismissed: only the members this app calls. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
