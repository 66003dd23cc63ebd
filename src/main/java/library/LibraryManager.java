package library;

/**
 * The app's media library store: one instance for the process, created when the app starts.
 */
public class LibraryManager {
    private static LibraryManager instance;

    private LibraryManager() {
    }

    /** Creates the store once; later calls keep the existing one. */
    public static synchronized void initialize() {
        if (instance == null) instance = new LibraryManager();
    }

    public static synchronized LibraryManager getInstance() {
        initialize();
        return instance;
    }
}
