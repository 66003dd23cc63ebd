/* Stand-in (stubs/) for libVLC's MediaPlayer, a renderer: it keeps the media, play state, time,
 * rate and delays that the app sets and reads, and decodes nothing (so a length is never known). */
package org.videolan.libvlc;

public class MediaPlayer {
    private Media media;
    private boolean playing;
    private long time;
    private float rate = 1f;
    private long audioDelay;
    private long spuDelay;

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

    /**
     * The time changes only through setTime, setMedia and stop, while in libVLC it also advances
     * as the media plays.
     */
    public long getTime() {
        return time;
    }

    public long setTime(long time) {
        this.time = time;
        return time;
    }

    public long getLength() {
        return 0;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    public boolean setAudioDelay(long delay) {
        audioDelay = delay;
        return true;
    }

    public long getSpuDelay() {
        return spuDelay;
    }

    public boolean setSpuDelay(long delay) {
        spuDelay = delay;
        return true;
    }
}
