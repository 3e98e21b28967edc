/*
 * Reacts to broadcasts according to the receiver's type. Type 2 finishes an item's attachment
 * download. Types 3 and 4 ask their activity's view model to reload the order. For a download, the
 * broadcast's id must match the value the view model is waiting for. The loading view is then
 * hidden, the saved file is looked up and handed to an external app, and an error dialog is shown
 * if no app opens it. Any other type ignores the broadcast.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import app.common.AlertDialogBuilder
import files.FileOpener
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.customview.TGTGLoadingView
import java.io.File
import java.util.Locale

/**
 * The receiver branches on type, and each branch casts target to the class that branch expects. A
 * type paired with a target of another class throws ClassCastException when a broadcast arrives.
 * Types 2 to 4 are the app's (an item's attachment download, order refreshes); the others were
 * library receivers merged into this class (AppCompat's night mode, Facebook login and custom
 * tabs, Firebase Messaging's connectivity sync), which those libraries keep.
 */
class AppReceiver(val type: Int, var target: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            2 -> {
                // -1 is used when the extra is missing, so a broadcast without an id matches only
                // a pending value of -1.
                val longExtra: Long = intent.getLongExtra("extra_download_id", -1)
                val itemViewActivity: ItemViewActivity = target as ItemViewActivity
                val pendingTimestamp: Long? =
                    itemViewActivity.viewModel.pendingTimestamp
                // A null pending value, or a broadcast for another download, leaves the screen as
                // it is.
                if (pendingTimestamp != null && pendingTimestamp as Long == longExtra) {
                    val loadingView: TGTGLoadingView =
                        (target as ItemViewActivity).binding.loadingView
                    loadingView.setVisibility(View.GONE)
                    val itemViewModel: ItemViewViewModel =
                        (target as ItemViewActivity).viewModel
                    // Stays null if the lookup throws or no file with the attachment's name
                    // exists; either way the method ends without opening anything or showing a
                    // dialog.
                    var file: File? = null
                    try {
                        val attachmentName = itemViewModel.attachmentName
                        // getExternalFilesDir returns null when shared storage is unavailable;
                        // File with a null parent then resolves the name on its own.
                        val externalFilesDir: File? =
                            itemViewModel.charityRepository.context
                                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        val candidate =
                            File(externalFilesDir, attachmentName)
                        if (candidate.exists()) {
                            file = candidate
                        }
                    } catch (e: Exception) {
                    }
                    if (file != null) {
                        val activity: ItemViewActivity =
                            target as ItemViewActivity
                        val path: String? = file.getPath()
                        // For a path ending in report.pdf, the extension is pdf and the MIME type
                        // is application/pdf. An unknown extension gives a null MIME type, which
                        // is still passed to the opener.
                        val fileExtensionFromUrl: String? =
                            MimeTypeMap.getFileExtensionFromUrl(path)
                        val mimeTypeFromExtension: String? =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                        // The failure dialog is shown only when the opener returns false.
                        if (!FileOpener.openWithExternalApp(
                                activity,
                                file,
                                mimeTypeFromExtension
                            )
                        ) {
                            // Upper-cased with Locale.ROOT, so report.pdf shows as PDF whatever
                            // the device language.
                            val extension: String = file.extension.uppercase(Locale.ROOT)
                            val dialogBuilder = AlertDialogBuilder(activity)
                            dialogBuilder.setTitle(R.string.item_view_description_charity_attachment_failed_title)
                            dialogBuilder.description =
                                activity.getString(
                                    R.string.item_view_description_charity_attachment_failed_description,
                                    extension
                                )
                            dialogBuilder.setPositiveText(R.string.item_view_description_charity_attachment_failed_button)
                            dialogBuilder.focusable = true
                            dialogBuilder.animated = true
                            dialogBuilder.show()
                            return
                        }
                        return
                    }
                    return
                }
                return
            }

            // Types 3 and 4 ignore the intent's contents and only trigger a reload of the order.
            3 -> {
                val manufacturerOrderActivity: ManufacturerOrderActivity =
                    target as ManufacturerOrderActivity
                manufacturerOrderActivity.viewModel.refreshOrder()
                return
            }

            4 -> {
                (target as OrderActivity).viewModel.refreshOrder()
                return
            }
        }
    }
}
