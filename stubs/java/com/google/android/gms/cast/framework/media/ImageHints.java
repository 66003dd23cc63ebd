/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework.media;

public class ImageHints {
    private final int type;

    /**
     * This takes only a type, while Cast's constructor also takes a width and a height.
     */
    public ImageHints(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
