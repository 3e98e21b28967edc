/*
 * Listens for download-complete broadcasts. When a broadcast matches the current order, it
 * dismisses the loading indicator, looks up the downloaded charity document through the repository
 * and opens it in the activity. The constructor values are passed straight on to
 * openCharityDocument.
 */
package app.order.callbacks

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.charity.DocumentType
import com.app.tgtg.activities.orderview.OrderActivity
import java.io.File

class DownloadCompleteReceiver(
    val activity: OrderActivity,
    val downloadType: DocumentType,
    val fileName: String,
    val fileType: String
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra yields -1.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        val maybe = activity.viewModel.orderTimestamp
        // Broadcasts are ignored when the view model's orderTimestamp is null or differs from the
        // download id.
        if (maybe != null && maybe == downloadId) {
            activity.analyticsHelper.dismissLoading()
            val file: File? = activity.viewModel.let { viewModel ->
                try {
                    viewModel.charityRepository.findDocumentFile(
                        downloadType,
                        viewModel.orderId()
                    )
                } catch (e: Exception) {
                    // Any lookup failure becomes null, so nothing opens, although loading has
                    // already been dismissed.
                    null
                }
            }
            file?.let {
                activity.openCharityDocument(
                    file = it,
                    url = fileName,
                    type = downloadType,
                    orderId = fileType
                )
            }
        }
    }
}
