/*
 * Looks up the folder tree the user granted, stored in the "permission" preferences under the key
 * "permission", and walks it by name to reach a file to delete.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Deletes files on removable storage through the folder access that the user granted in the
 * folder picker (kept by PermissionStore).
 */
public class StoragePermissionManager {
    public static final int DELETED = 0;
    public static final int NOT_DELETED = 1;
    /** No folder access has been granted: the user must pick the card's root first. */
    public static final int PERMISSION_NEEDED = 4;

    private final Context context;

    public StoragePermissionManager(Context context) {
        this.context = context;
    }

    private String grantedTree() {
        return context.getSharedPreferences("permission", Context.MODE_PRIVATE).getString("permission", null);
    }

    public boolean hasStoragePermission() {
        return grantedTree() != null;
    }

    /** Deletes /storage/(volume)/a/b as a/b under the granted folder. */
    public int deleteFile(String path) {
        String tree = grantedTree();
        if (tree == null) return PERMISSION_NEEDED;
        DocumentFile file = DocumentFile.fromTreeUri(context, Uri.parse(tree));
        String[] parts = path.split("/");
        // parts starts with an empty string, "storage" and the volume, so names begin at index 3.
        // findFile returns null for a missing name, which stops the walk. For example,
        // /storage/card/Music/a.mp3 looks up Music and then a.mp3 under the tree.
        for (int i = 3; i < parts.length && file != null; i++) file = file.findFile(parts[i]);
        if (file == null) return NOT_DELETED;
        // A delete that fails reports PERMISSION_NEEDED rather than NOT_DELETED.
        return file.delete() ? DELETED : PERMISSION_NEEDED;
    }
}
