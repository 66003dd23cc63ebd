/*
 * Moves a file by renaming it, using the info object's name as the source path and its path as the
 * destination. It then asks the media scanner to rescan both locations and shows a short Done or
 * Failed toast; the boolean result is the rename outcome.
 */
package filemove;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import hiddenfiles.FileErrors;
import hiddenfiles.HiddenFileInfo;

public class FileMover {

    /**
     * يرجع true لو نجحت الحركة.
     */
    public boolean moveFile(HiddenFileInfo hiddenFileInfo, Context context) {
        if (!new File(hiddenFileInfo.getPath()).exists()) {
            FileErrors.reportMissingTarget();
        }
        if (this.rename(hiddenFileInfo.getName(), hiddenFileInfo.getPath())) {
            Log.d("moveFiles", "Move: true : OldPath: " + hiddenFileInfo.getName() + " :: NewPath: " + hiddenFileInfo.getPath());
            // Both the old and the new path are scanned, so the media index can drop the source
            // entry and pick up the moved file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(hiddenFileInfo.getName()))));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(hiddenFileInfo.getPath()))));
            Toast.makeText(context, "Done", Toast.LENGTH_SHORT).show();
            return true;
        }
        Log.d("moveFiles", "Move: false : OldPath: " + hiddenFileInfo.getName() + " :: NewPath: " + hiddenFileInfo.getPath());
        Toast.makeText(context, "Failed!", Toast.LENGTH_SHORT).show();
        return false;
    }

    public boolean rename(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }
}
