package thumbnail;

import java.io.File;

/**
 * A video whose frame is wanted for the row at a position.
 */
public class ThumbnailRequest {
    private final File file;
    private final int position;
    private final String path;

    public ThumbnailRequest(File file, int position, String path) {
        this.file = file;
        this.position = position;
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public int getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }
}
