/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public abstract class ImagePicker {
    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
        // This always returns null here; Cast's default returns the metadata's first image when it
        // has one.
        return null;
    }
}
