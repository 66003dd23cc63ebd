/* Stand-in (stubs/) for Meta Audience Network: no ad content; loads report loaded, shows report displayed then dismissed: only the members this app calls. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
