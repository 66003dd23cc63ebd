/* Stand-in (stubs/) for libVLC's MediaBrowser: browses nothing here. */
package org.videolan.libvlc.util;

public class MediaBrowser {
    public void release() {
    }
}
