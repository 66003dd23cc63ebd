/*
 * Firebase Realtime Database model for an entry with image, name and url keys, each read back
 * through a getter mapped by PropertyName to that key.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import com.google.firebase.database.PropertyName;

public class ShortCateModel {
    String image;
    String name;
    String url;

    public ShortCateModel() {
    }

    public @PropertyName("image")
    String getImageurl() {
        return this.image;
    }

    public @PropertyName("name")
    String getName() {
        return this.name;
    }

    public @PropertyName("url")
    String getShorturl() {
        return this.url;
    }
}
