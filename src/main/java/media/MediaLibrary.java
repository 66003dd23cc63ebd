package media;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.audiolist2.PlaylistEntry;
import base.MediaTypeFilter;
import library.LibraryManager;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.MediaListCallbacks;

/**
 * The media library: the audio and video files found on the device's storage. A load scans in the
 * background, reports to the listener on the main thread, and then sends LOADED to every registered
 * handler.
 */
public class MediaLibrary {
    /** Message sent to the handlers once a load has finished. */
    public static final int LOADED = 100;
    private static final MediaTypeFilter AUDIO = new MediaTypeFilter("audio");
    private static final MediaTypeFilter VIDEO = new MediaTypeFilter("video");
    private static MediaLibrary instance;

    private final List<MediaItem> items = new CopyOnWriteArrayList<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile MediaListCallbacks listener;
    private volatile boolean loaded;
    private volatile boolean loading;

    public static synchronized MediaLibrary getInstance() {
        if (instance == null) instance = new MediaLibrary();
        return instance;
    }

    public List<MediaItem> getMediaItems() {
        return items;
    }

    public List<MediaItem> getAudioItems() {
        List<MediaItem> audio = new ArrayList<>();
        for (MediaItem item : items)
            if (item.getType() == MediaItem.TYPE_AUDIO) audio.add(item);
        return audio;
    }

    /** The stored playlists, each an entry keyed by its name. */
    public List<PlaylistEntry> getPlaylists() {
        List<PlaylistEntry> playlists = new ArrayList<>();
        LibraryManager store = LibraryManager.getInstance();
        for (String name : store.getPlaylistNames()) {
            PlaylistEntry entry = new PlaylistEntry(name, null, null, false, name);
            entry.location = name;
            entry.isPlaylist = true;
            entry.songs.addAll(store.getPlaylistTracks(name));
            playlists.add(entry);
        }
        return playlists;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** True while a scan runs. */
    public boolean isLoading() {
        return loading;
    }

    /** A handler added after a load hears of it at once, so a list that opens late still fills. */
    public void addHandler(Handler handler) {
        handlers.add(handler);
        if (loaded) handler.sendEmptyMessage(LOADED);
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public void setListener(MediaListCallbacks listener) {
        this.listener = listener;
    }

    /** Scans the storage again unless a scan is running, or unless loaded and rescan is false. */
    public synchronized void load(Activity activity, boolean rescan) {
        if (loading || (loaded && !rescan)) return;
        loading = true;
        report(() -> listener.onScanStarted());
        AppConfig.instance.runInBackground(() -> {
            try {
                List<MediaItem> found = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), found);
                items.clear();
                items.addAll(found);
                loaded = true;
                report(() -> listener.onScanFinished());
                for (Handler handler : handlers) handler.sendEmptyMessage(LOADED);
            } catch (RuntimeException e) {
                report(() -> listener.onScanError());
            } finally {
                loading = false;
            }
        });
    }

    private void report(Runnable call) {
        mainHandler.post(() -> {
            if (listener != null) call.run();
        });
    }

    private void scan(File dir, List<MediaItem> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isHidden()) continue;
            if (file.isDirectory()) {
                scan(file, found);
            } else if (AUDIO.accept(file)) {
                MediaItem item = new MediaItem(file.getPath(), MediaItem.TYPE_AUDIO);
                readTags(item);
                found.add(item);
                final int count = found.size();
                report(() -> listener.onProgress(file.getName(), count, 0));
            } else if (VIDEO.accept(file)) {
                found.add(new MediaItem(file.getPath(), MediaItem.TYPE_VIDEO));
            }
        }
    }

    private static void readTags(MediaItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.getPath());
            item.setTags(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        } catch (RuntimeException e) {
            // A file the retriever can't read keeps its file name as its title.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
