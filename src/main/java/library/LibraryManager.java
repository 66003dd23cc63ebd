package library;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;

import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;

/**
 * The app's media library store: one instance for the process, created when the app starts. It
 * keeps the favourites, the playlists, the playing history and the network streams opened in a
 * database in the app's files.
 */
public class LibraryManager {
    /** Where a favourite was set from. */
    public enum Source {
        MEDIA_FAB
    }

    private static LibraryManager instance;
    private final SQLiteOpenHelper helper;

    private LibraryManager() {
        helper = new SQLiteOpenHelper(AppConfig.instance, "library.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favorites (path TEXT PRIMARY KEY, source TEXT)");
                db.execSQL("CREATE TABLE playlists (name TEXT PRIMARY KEY)");
                db.execSQL("CREATE TABLE playlist_tracks (name TEXT, position INTEGER, path TEXT, type INTEGER, PRIMARY KEY (name, position))");
                db.execSQL("CREATE TABLE history (path TEXT PRIMARY KEY, type INTEGER, played INTEGER)");
                db.execSQL("CREATE TABLE mrls (mrl TEXT PRIMARY KEY, added INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Creates the store once; later calls keep the existing one. */
    public static synchronized void initialize() {
        if (instance == null) instance = new LibraryManager();
    }

    public static synchronized LibraryManager getInstance() {
        initialize();
        return instance;
    }

    /** 1 when the file is a favourite, else 0. */
    public int isFavorite(String path) {
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT 1 FROM favorites WHERE path = ?", new String[]{path})) {
            return c.moveToFirst() ? 1 : 0;
        }
    }

    /** State 1 makes the file a favourite, 0 removes it. */
    public void setFavorite(Uri uri, Source source, int state) {
        if (state == 0) {
            deleteById(uri.toString());
            return;
        }
        ContentValues values = new ContentValues();
        values.put("path", uri.toString());
        values.put("source", source.name());
        helper.getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Forgets a deleted file's favourite mark. */
    public void deleteById(String path) {
        helper.getWritableDatabase().delete("favorites", "path = ?", new String[]{path});
    }

    /** Takes a deleted file out of every playlist. */
    public void removeById(String path) {
        helper.getWritableDatabase().delete("playlist_tracks", "path = ?", new String[]{path});
    }

    /** Forgets a file that is gone, given by its file URI: favourite, playlists and history. */
    public void removeFromLibrary(String fileUri) {
        String[] path = {pathOf(fileUri)};
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("favorites", "path = ?", path);
        db.delete("playlist_tracks", "path = ?", path);
        db.delete("history", "path = ?", path);
    }

    /** Records that the file was played now. */
    public void addToHistory(MediaItem item) {
        ContentValues values = new ContentValues();
        values.put("path", item.getPath());
        values.put("type", item.getType());
        values.put("played", System.currentTimeMillis());
        helper.getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The videos played, the last one first. */
    public ArrayList<MediaItem> getVideoHistory() {
        return getHistory(MediaItem.TYPE_VIDEO);
    }

    /** The songs played, the last one first. */
    public ArrayList<MediaItem> getAudioHistory() {
        return getHistory(MediaItem.TYPE_AUDIO);
    }

    private ArrayList<MediaItem> getHistory(int type) {
        ArrayList<MediaItem> items = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT path FROM history WHERE type = ? ORDER BY played DESC, rowid DESC",
                new String[]{String.valueOf(type)})) {
            while (c.moveToNext()) items.add(new MediaItem(c.getString(0), type));
        }
        return items;
    }

    /** Takes the file, given by its path or file URI, out of the history. */
    public void removeFromHistory(String location) {
        helper.getWritableDatabase().delete("history", "path = ?", new String[]{pathOf(location)});
    }

    /** Takes the track, given by its path or file URI, out of the playlist. */
    public void removeFromPlaylist(String location, String playlist) {
        helper.getWritableDatabase().delete("playlist_tracks", "name = ? AND path = ?", new String[]{playlist, pathOf(location)});
    }

    private static String pathOf(String location) {
        return location.startsWith("file:") ? Uri.parse(location).getPath() : location;
    }

    /** The network streams opened, the last one first. */
    public ArrayList<String> getMrls() {
        ArrayList<String> mrls = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT mrl FROM mrls ORDER BY added DESC, rowid DESC", null)) {
            while (c.moveToNext()) mrls.add(c.getString(0));
        }
        return mrls;
    }

    public void addMrl(String mrl) {
        ContentValues values = new ContentValues();
        values.put("mrl", mrl);
        values.put("added", System.currentTimeMillis());
        helper.getWritableDatabase().insertWithOnConflict("mrls", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeMrl(String mrl) {
        helper.getWritableDatabase().delete("mrls", "mrl = ?", new String[]{mrl});
    }

    public boolean playlistExists(String name) {
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT 1 FROM playlists WHERE name = ?", new String[]{name})) {
            return c.moveToFirst();
        }
    }

    public void deletePlaylist(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("playlist_tracks", "name = ?", new String[]{name});
        db.delete("playlists", "name = ?", new String[]{name});
    }

    /** Empties the playlist, creating it when it doesn't exist. */
    public void clearPlaylist(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("playlist_tracks", "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insertWithOnConflict("playlists", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Puts the track at the position, replacing the one there. */
    public void addTrack(String name, int position, MediaItem item) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues playlist = new ContentValues();
        playlist.put("name", name);
        db.insertWithOnConflict("playlists", null, playlist, SQLiteDatabase.CONFLICT_IGNORE);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("position", position);
        values.put("path", item.getPath());
        values.put("type", item.getType());
        db.insertWithOnConflict("playlist_tracks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The tracks in order, or null when there is no such playlist. */
    public ArrayList<MediaItem> getPlaylistTracks(String name) {
        if (!playlistExists(name)) return null;
        ArrayList<MediaItem> tracks = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT path, type FROM playlist_tracks WHERE name = ? ORDER BY position", new String[]{name})) {
            while (c.moveToNext()) tracks.add(new MediaItem(c.getString(0), c.getInt(1)));
        }
        return tracks;
    }

    public String[] getPlaylistNames() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT name FROM playlists ORDER BY name", null)) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names.toArray(new String[0]);
    }
}
