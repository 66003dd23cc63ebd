/* Stand-in (stubs/) for the GreedyGame SDK: no ad content; loads report loaded, shows report opened then closed: only the members this app calls. */
package com.greedygame.core.models.general;

public enum AdErrors {
    NO_FILL
}
