/*
 * Renders the first page of a document file on the IO dispatcher, or posts an error to the view
 * model when there is no file.
 */
package app.charity

import com.app.tgtg.activities.charity.CharityDocumentsViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDocument(file: File?, model: CharityDocumentsViewModel) {
    val filePath = file?.path
    if (filePath != null) {
        // Opening the file and decoding the PDF block, so they run on the IO dispatcher rather
        // than the caller's thread.
        withContext(Dispatchers.IO) {
            renderPdfPage(model, filePath)
        }
    } else {
        model.error.postValue(Exception("No such file"))
    }
}
