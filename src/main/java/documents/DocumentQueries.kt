package documents

import android.content.Context
import android.database.Cursor
import android.net.Uri

/** Questions to a picked file's provider. */
object DocumentQueries {
    /** The value of one column (such as _display_name) of the file; empty when the provider has none. */
    @JvmStatic
    fun queryColumn(context: Context, uri: Uri, column: String): String {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf(column), null, null, null)
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else ""
        } finally {
            closeQuietly(cursor)
        }
    }

    @JvmStatic
    fun closeQuietly(cursor: Cursor?) {
        try {
            cursor?.close()
        } catch (e: Exception) {
            // Nothing to do: the cursor is no longer read.
        }
    }
}
