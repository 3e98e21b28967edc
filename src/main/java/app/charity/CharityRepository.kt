/*
 * Looks up a stored charity document under the app's external files directory for the document
 * type, returning the File only when it exists and null otherwise.
 */
package app.charity

import android.app.DownloadManager
import android.content.Context
import java.io.File

class CharityRepository(val context: Context) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    fun findDocumentFile(type: DocumentType, documentId: String?): File? {
        val dir = context.getExternalFilesDir(type.directory)
        // A null documentId is formatted as "Charity_null" by the string template, so it still
        // yields a lookup path.
        val name = "Charity_$documentId"
        val file = File(dir, name)
        if (!file.exists()) {
            return null
        }
        return file
    }
}
