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
    private Uri contentUri;
    private int type;
    private long size = -1;
    private long dateModified;
    private long length;
    private long time;
    private int width;
    private int height;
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

    /** A video row of the media store; the file URI is null when the store has no path for it. */
    public MediaItem(Uri fileUri, Uri contentUri, String name, String folderPath, String folderName, int size, long dateModified) {
        this(fileUri != null ? fileUri.getPath() : new File(folderPath, name).getPath(), TYPE_VIDEO);
        this.contentUri = contentUri;
        this.size = size;
        this.dateModified = dateModified * 1000;
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        contentUri = in.readParcelable(Uri.class.getClassLoader());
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
        dest.writeParcelable(contentUri, flags);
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

    public Uri getFileUri() {
        return Uri.fromFile(new File(path));
    }

    /** The media store's URI of the file, or null when the item wasn't read from the store. */
    public Uri getContentUri() {
        return contentUri;
    }

    /** The file name's extension, without the dot. */
    public String getExtension() {
        int dot = displayName.lastIndexOf('.');
        return dot < 0 ? "" : displayName.substring(dot + 1);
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
        return size >= 0 ? size : new File(path).length();
    }

    public long getDateModified() {
        return dateModified != 0 ? dateModified : new File(path).lastModified();
    }

    /** Duration in ms; 0 when unknown. */
    public long getLength() {
        return length;
    }

    /** The position playback stopped at, in ms. */
    public long getTime() {
        return time;
    }

    /** Frame size in pixels; 0 when unknown. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The file's name with its extension, e.g. clip.mp4. */
    public String getFileName() {
        return displayName;
    }

    /** The new name of the file, in the same folder. */
    public void setFileName(String fileName) {
        path = new File(new File(path).getParent(), fileName).getPath();
        displayName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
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
