/*
 * Gathers static helpers that the media screens share: reading tags with a fallback, naming a
 * file's folder, resolving theme attributes and starting playback. Audio goes to
 * AudioServiceController's queue and video to VideoPlayerActivity, each time as a new list that
 * starts at the given index.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity;

/**
 * Shared lookups and defaults used by the media screens.
 */
public class AttrResolver {
    /** Image Loader's defaults: keep decoded images in memory and on disk. */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** Saves the editor's changes in the background. */
    public static void applyEditor(SharedPreferences.Editor editor) {
        // apply updates the preferences in memory at once and writes them to disk later, returning
        // no result.
        editor.apply();
    }

    /** Closes the stream or reader, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is allowed and does nothing.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The song's artist tag, or "Unknown artist". */
    public static String resolveArtist(Activity activity, MediaItem item) {
        return orUnknown(item.getArtist(), activity.getString(R.string.unknown_artist));
    }

    /** The song's album tag, or "Unknown album". */
    public static String resolveAlbum(Activity activity, MediaItem item) {
        return orUnknown(item.getAlbum(), activity.getString(R.string.unknown_album));
    }

    /** The song's genre tag, or "Unknown genre". */
    public static String resolveGenre(Activity activity, MediaItem item) {
        return orUnknown(item.getGenre(), activity.getString(R.string.unknown_genre));
    }

    /** The line under a song's or video's title: the artist, or the folder of a video. */
    public static String getMediaSubtitle(Context context, MediaItem item) {
        if (item.getType() == MediaItem.TYPE_AUDIO)
            return orUnknown(item.getArtist(), context.getString(R.string.unknown_artist));
        // Any type other than audio gets the folder name, so /sdcard/Movies/a.mp4 gives Movies.
        return new File(item.getPath()).getParentFile().getName();
    }

    /** The name of the folder the file is in. */
    public static String resolveFolder(Activity activity, MediaItem item) {
        // Same as the video branch of getMediaSubtitle, for a file of any type.
        return new File(item.getPath()).getParentFile().getName();
    }

    private static String orUnknown(String tag, String unknown) {
        // Blank tags count as missing too: "  " falls back to unknown, while " Rock " is returned
        // untrimmed.
        return tag == null || tag.trim().isEmpty() ? unknown : tag;
    }

    /** The resource that the theme's attribute points at. */
    public static int resolve(Activity activity, int attrId) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attrId, value, true);
        // resolveRefs is true, so a chain of theme references is followed to the final resource;
        // when the attribute is not found, the fresh TypedValue leaves 0.
        return value.resourceId;
    }

    /** Plays one file: a video in the video player, a song in the audio queue. */
    public static void openMedia(Context context, MediaItem item, boolean autoPlay) {
        if (item.getType() == MediaItem.TYPE_AUDIO)
            AudioServiceController.getInstance().load(Collections.singletonList(item.getPath()), 0);
        else
            VideoPlayerActivity.start(context, Collections.singletonList(item), autoPlay, 0);
    }

    /** Plays a network stream in the video player. */
    public static void openUri(Context context, String mrl) {
        VideoPlayerActivity.start(context, mrl);
    }

    /** Plays the videos at the paths, from startIndex. */
    public static void playPaths(Activity activity, ArrayList<String> paths, int startIndex) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // Every path is wrapped as a video item, whatever the file is.
        for (String path : paths) items.add(new MediaItem(path, MediaItem.TYPE_VIDEO));
        // autoPlay is always true here.
        VideoPlayerActivity.start(activity, items, true, startIndex);
    }
}
