/* Stand-in (stubs/) for libVLC's MediaPlayer, a renderer: it keeps the media, play state and time
 * that the app sets and reads, and decodes nothing. */
package org.videolan.libvlc;

public class MediaPlayer {
    private Media media;
    private boolean playing;
    private long time;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
        time = 0;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        playing = media != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        time = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public long setTime(long time) {
        this.time = time;
        return time;
    }
}
