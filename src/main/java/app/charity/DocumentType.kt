package app.charity

import android.os.Environment

/**
 * The documents of a charity order: its pickup document and its manifest, both PDF files that
 * the download manager saves in the app's documents folder.
 */
enum class DocumentType(val directory: String, val mimeType: String) {
    PICKUP_DOCUMENT(Environment.DIRECTORY_DOCUMENTS, "application/pdf"),
    MANIFEST(Environment.DIRECTORY_DOCUMENTS, "application/pdf"),
}
