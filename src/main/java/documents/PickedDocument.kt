package documents

import android.content.Context
import android.net.Uri

/** A file the user picked (the picker's content uri), read through the context's content resolver. */
class PickedDocument(val context: Context, val uri: Uri) {
    /** The type that the file's provider gives it, e.g. application/pdf; empty when it gives none. */
    fun mimeType(): String = context.contentResolver.getType(uri) ?: ""
}
