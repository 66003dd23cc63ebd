package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

/**
 * The screen that MediaLibrary reports its scan to.
 */
public interface MediaListCallbacks {
    void ensureServiceRunning();

    void onScanStarted();

    void onProgress(String progressText, int current, int max);

    void onScanFinished();

    void onScanError();
}
