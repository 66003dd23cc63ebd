/* Stand-in (stubs/) for InMobi: no ad content; loads report succeeded, shows report dismissed: only the members this app calls. */
package com.inmobi.ads;

public class AdMetaInfo {
}
