/*
 * Serves as the media-store provider in tests. Each query builds an in-memory cursor by walking
 * two storage roots for .mp4 files whose parent folder name equals the first selection argument.
 * Matching files are sorted by name and numbered from zero. Each requested column is then filled
 * from the file itself.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * The device's media store, which Robolectric lacks: it answers the video queries by folder name
 * from the files on the storage, and deletes nothing itself (the app deletes the files).
 */
class DeviceMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // With no projection, the cursor carries only the id and path columns.
        val columns = projection ?: arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
        val cursor = MatrixCursor(columns)
        // Robolectric keeps the public Downloads folder apart from the storage root
        val roots = sequenceOf(Environment.getExternalStorageDirectory(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        val videos = roots.flatMap { it.walk() }
            .filter { it.isFile && it.extension == "mp4" && it.parentFile!!.name == args?.firstOrNull() }
            .sortedBy { it.name }
        // Ids are positions after sorting, so a.mp4 and b.mp4 get 0 and 1, and they shift whenever
        // a file is added or removed.
        videos.forEachIndexed { id, file ->
            cursor.addRow(columns.map { column -> value(column, id, file) })
        }
        return cursor
    }

    /**
     * Columns not matched below get 0, so any projection yields a full row instead of failing.
     */
    private fun value(column: String, id: Int, file: File): Any? = when (column) {
        MediaStore.Video.Media._ID -> id
        MediaStore.Video.Media.DATA -> file.path
        MediaStore.Video.Media.DISPLAY_NAME -> file.name
        MediaStore.Video.Media.SIZE -> file.length()
        // Milliseconds are turned into seconds, so 1_600_000_000_004 becomes 1_600_000_000.
        MediaStore.Video.Media.DATE_MODIFIED -> file.lastModified() / 1000
        else -> 0
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    /**
     * Deletes report zero rows removed, and the files on disk are left untouched.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
