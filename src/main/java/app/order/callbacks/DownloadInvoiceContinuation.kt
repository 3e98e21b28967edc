/*
 * Queues a download of url with the system DownloadManager into the app's external files, under
 * documentType.directory, with a visible notification. The file is named from the order id, for
 * example Charity_42 for order 42. The download id returned by enqueue is kept in
 * profile.orderTimestamp.
 */
package app.order.callbacks

import android.app.DownloadManager
import android.net.Uri
import app.charity.DocumentType
import com.app.tgtg.activities.orderview.OrderViewModel

fun downloadInvoiceContinuation(profile: OrderViewModel, documentType: DocumentType, url: String, orderId: String) {
    val charityRepository = profile.charityRepository
    val filename = "Charity_$orderId"
    val directory = documentType.directory
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
    request.setDestinationInExternalFilesDir(charityRepository.context, directory, filename)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
    val enqueue = charityRepository.downloadManager.enqueue(request)
    profile.orderTimestamp = enqueue
}
