package media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the storage shown as one entry, holding the media files found in it.
 */
public class MediaFolder extends MediaItem {
    private final List<MediaItem> mediaList = new ArrayList<>();
    private int mediaCount;

    public MediaFolder(String path) {
        super(path);
        setTitle(new File(path).getName());
    }

    public void add(MediaItem item) {
        mediaList.add(item);
        mediaCount++;
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }

    /** How many files the folder holds, also once collapsed. */
    public int getMediaCount() {
        return mediaCount;
    }

    /** Lets go of the files once they have been handed on; the count stays. */
    public void collapse() {
        mediaList.clear();
    }
}
