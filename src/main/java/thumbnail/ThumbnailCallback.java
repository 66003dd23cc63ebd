package thumbnail;

/**
 * Told, on the loader's thread, when a requested frame is ready.
 */
public interface ThumbnailCallback {
    void onThumbnailLoaded(ThumbnailRequest request);
}
