package media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One media file of the library. The path is its id and its location in the play queue; type 0 is
 * video and 1 is audio.
 */
public class MediaItem implements Parcelable {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private String path;
    private int type;
    private String title;
    private String displayName;
    private String artist;
    private String album;
    private String genre;

    public MediaItem(String path) {
        this(path, TYPE_VIDEO);
    }

    public MediaItem(String path, int type) {
        this.path = path;
        this.type = type;
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        displayName = name;
        title = dot > 0 ? name.substring(0, dot) : name;
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        type = in.readInt();
        title = in.readString();
        displayName = in.readString();
        artist = in.readString();
        album = in.readString();
        genre = in.readString();
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(genre);
    }

    public String getId() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return new File(path);
    }

    /** The file URI, as the player's media reports it. */
    public String getUri() {
        return Uri.fromFile(new File(path)).toString();
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return new File(path).length();
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getGenre() {
        return genre;
    }

    /** Tags read from the file; null where the file has none. */
    public void setTags(String title, String artist, String album, String genre) {
        if (title != null) this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
    }
}
