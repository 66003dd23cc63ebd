package videoplayer.musicplayer.mp4player.mediaplayer.audio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audiolist2.ThumbnailLoader;
import app.util.PlayerHolder;
import library.LibraryManager;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.AudioPlayerListener;

/**
 * The audio play queue: a list of locations (file paths or URIs) and the one playing, which the
 * app's player renders.
 */
public class AudioServiceController {
    private static AudioServiceController instance;
    private final List<String> locations = new ArrayList<>();
    private final List<AudioPlayerListener> players = new ArrayList<>();
    private int current = -1;

    public static synchronized AudioServiceController getInstance() {
        if (instance == null) instance = new AudioServiceController();
        return instance;
    }

    /** Replaces the queue and plays it from startIndex. */
    public void load(List<String> list, int startIndex) {
        locations.clear();
        current = -1;
        if (list != null) locations.addAll(list);
        if (startIndex >= 0 && startIndex < locations.size()) play(startIndex);
        else notifyPlayers();
    }

    /** Adds to the end of the queue; plays it when nothing was queued. */
    public void append(List<String> list) {
        if (list == null) return;
        boolean wasEmpty = locations.isEmpty();
        locations.addAll(list);
        if (wasEmpty && !locations.isEmpty()) play(0);
    }

    public void append(String location) {
        append(Collections.singletonList(location));
    }

    /** Plays the next song of the queue, if there is one. */
    public void next() {
        if (current + 1 < locations.size()) play(current + 1);
    }

    /** Plays the previous song of the queue, if there is one. */
    public void previous() {
        if (current > 0) play(current - 1);
    }

    public List<String> getMediaLocations() {
        return new ArrayList<>(locations);
    }

    /** Takes the location out of the queue, which then goes on from the one after it. */
    public void removeLocation(String location) {
        int index = locations.indexOf(location);
        if (index >= 0) remove(index);
    }

    /** Takes the song at index out of the queue, which then goes on from the one after it. */
    public void remove(int index) {
        locations.remove(index);
        if (index < current) current--;
        else if (index == current) current = Math.min(current, locations.size() - 1);
        notifyPlayers();
    }

    /** Keeps the playback service running while the screen plays from the queue. */
    public void bindAudioService(Activity activity) {
        activity.startService(new Intent(activity, AudioService.class));
    }

    public void addAudioPlayer(AudioPlayerListener player) {
        if (!players.contains(player)) players.add(player);
    }

    /** Moves the song at from to stand before the one that was at to. */
    public void moveItem(int from, int to) {
        int target = to > from ? to - 1 : to;
        locations.add(target, locations.remove(from));
        if (current == from) current = target;
        else if (from < current && target >= current) current--;
        else if (from > current && target <= current) current++;
        notifyPlayers();
    }

    /** True while the queue has a song to play. */
    public boolean hasMedia() {
        return current >= 0;
    }

    /** The songs of the queue, in order. */
    public List<MediaItem> getMedias() {
        List<MediaItem> medias = new ArrayList<>();
        for (String location : locations) medias.add(new MediaItem(location, MediaItem.TYPE_AUDIO));
        return medias;
    }

    /** The art of the song playing, or null when it has none. */
    public Bitmap getCover() {
        String location = getCurrentMediaLocation();
        return location == null ? null : ThumbnailLoader.getThumbnail(AppConfig.instance, new MediaItem(location, MediaItem.TYPE_AUDIO), 512);
    }

    public void removeAudioPlayer(AudioPlayerListener player) {
        players.remove(player);
    }

    /** The location playing, or null when the queue is empty. */
    public String getCurrentMediaLocation() {
        return current < 0 ? null : locations.get(current);
    }

    private void play(int index) {
        current = index;
        String location = locations.get(index);
        Uri uri = location.contains("://") ? Uri.parse(location) : Uri.fromFile(new File(location));
        MediaPlayer player = PlayerHolder.getMediaPlayer();
        player.setMedia(new Media(PlayerHolder.getLibVlc(), uri));
        player.play();
        if (!location.contains("://"))
            LibraryManager.getInstance().addToHistory(new MediaItem(location, MediaItem.TYPE_AUDIO));
        // The playback service carries out the media keys and shows the song in the foreground.
        ContextCompat.startForegroundService(AppConfig.instance, new Intent(AppConfig.instance, AudioService.class));
        notifyPlayers();
    }

    /** Tells the queue's views that the song playing or its play state has changed. */
    void notifyPlayers() {
        for (AudioPlayerListener listener : new ArrayList<>(players)) listener.update();
    }
}
