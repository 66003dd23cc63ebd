/*
 * Builds a read-only cursor over the in-memory media library, keeping the items whose file name
 * contains the query text, ignoring case.
 */
package database

import android.database.Cursor
import android.database.MatrixCursor
import media.MediaLibrary
import java.util.Locale

/** The media library as rows: the files whose name holds a text, for cursor-based lists. */
class MediaDatabase private constructor() {

    fun queryMedia(text: String): Cursor {
        // The _id column is the item's index in the library list, so ids change whenever that list
        // changes.
        val cursor = MatrixCursor(arrayOf("_id", "title", "location", "type"))
        // Both sides are lowercased with Locale.ROOT; empty text matches every item, because every
        // name contains the empty string.
        val query = text.lowercase(Locale.ROOT)
        MediaLibrary.getInstance().mediaItems.forEachIndexed { id, item ->
            if (item.fileName.lowercase(Locale.ROOT).contains(query)) cursor.addRow(arrayOf(id, item.title, item.path, item.type))
        }
        return cursor
    }

    companion object {
        private val instance = MediaDatabase()

        fun getInstance(): MediaDatabase = instance
    }
}
