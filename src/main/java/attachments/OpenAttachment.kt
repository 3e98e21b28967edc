package attachments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.app.tgtg.activities.itemview.ItemViewViewModel

/**
 * Downloads an item's attachment into the app's downloads folder under the name the URL suggests.
 * The download id is kept as the pending one, so the download-complete receiver (AppReceiver
 * type 2) opens the file when it arrives.
 */
fun openAttachment(viewModel: ItemViewViewModel, url: String) {
    val context = viewModel.charityRepository.context
    val name = URLUtil.guessFileName(url, null, null)
    viewModel.attachmentName = name
    val request = DownloadManager.Request(Uri.parse(url))
        .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    viewModel.pendingTimestamp = manager.enqueue(request)
}
