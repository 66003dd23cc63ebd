/* Stand-in (stubs/) for libVLC's MediaBrowser: browses the local file system only; a file is found
 * as itself, a folder as the files in it. */
package org.videolan.libvlc.util;

import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;

import java.io.File;

public class MediaBrowser {
    public interface EventListener {
        void onMediaAdded(int index, Media media);

        void onMediaRemoved(int index, Media media);

        void onBrowseEnd();
    }

    private final LibVLC libVLC;
    private EventListener listener;

    public MediaBrowser(LibVLC libVLC, EventListener listener) {
        this.libVLC = libVLC;
        this.listener = listener;
    }

    /**
     * Unlike libVLC, which browses asynchronously in native code, this stub ignores flags, skips
     * subfolders and fires every event before browse returns.
     */
    public boolean browse(String location, int flags) {
        File file = new File(location.startsWith("file:") ? Uri.parse(location).getPath() : location);
        File[] found = file.isDirectory() ? file.listFiles() : new File[]{file};
        int index = 0;
        if (found != null && listener != null) {
            for (File media : found)
                if (media.isFile()) listener.onMediaAdded(index++, new Media(libVLC, Uri.fromFile(media)));
        }
        if (listener != null) listener.onBrowseEnd();
        return true;
    }

    public void release() {
        listener = null;
    }
}
