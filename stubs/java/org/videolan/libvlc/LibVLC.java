/* Stand-in (stubs/) for libVLC's LibVLC: the engine handle the players are made from; it decodes nothing. */
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    /**
     * The options are ignored here; libVLC applies them to the engine.
     */
    public LibVLC(Context context, List<String> options) {
    }
}
