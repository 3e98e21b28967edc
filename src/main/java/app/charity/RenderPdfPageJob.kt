/*
 * Renders the first page of the PDF at filePath into a bitmap the size of that page and posts it
 * to the view model's bitmap on the main dispatcher.
 */
package app.charity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.app.tgtg.activities.charity.CharityDocumentsViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun renderPdfPage(model: CharityDocumentsViewModel, filePath: String) {
    val pdfFile = File(filePath)
    val fileDescriptor = ParcelFileDescriptor.open(pdfFile, 0x10000000)
    val pdfRenderer = PdfRenderer(fileDescriptor)
    // openPage(0) throws for a document without pages, and use closes the page once the bitmap is
    // returned.
    val bitmap = pdfRenderer.openPage(0).use { page ->
        val bmp = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Colour int -1 is opaque white, so areas the page leaves transparent appear white.
        canvas.drawColor(-1)
        canvas.drawBitmap(bmp, 0f, 0f, null)
        // Null clip and transform make the renderer scale the whole page to fill the bitmap.
        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        bmp
    }
    withContext(Dispatchers.Main) {
        model.bitmap.postValue(bitmap)
    }
}
