/*
 * Firebase Realtime Database model whose getters expose the stored url and image keys through
 * PropertyName mappings.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import com.google.firebase.database.PropertyName;

public class ModelGame {
    String image;
    String url;

    public ModelGame() {
    }

    public @PropertyName("url")
    String getGameurl() {
        return this.url;
    }

    public @PropertyName("image")
    String getImageurl() {
        return this.image;
    }
}
