/*
 * Decides whether a WebView download on the My Store page can start at once or needs the
 * external-storage write permission first. When it can, it calls MyStoreFragment.startDownload
 * directly. Otherwise it stores the URL, content disposition and MIME type on the fragment. It
 * then either shows a rationale dialog or requests the permission with code 235. The fragment's
 * onRequestPermissionsResult matches that code and resumes the stored download.
 */
package app.base.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.webkit.DownloadListener
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.discover.items.ClickDispatcher
import androidx.appcompat.app.AlertDialog
import app.location.DialogButtonClickListener
import com.app.tgtg.R

class MyStoreDownloadListener(private val fragment: MyStoreFragment) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String, mimetype: String, contentLength: Long) {
        val f = fragment
        // Below API 23 runtime permissions do not exist, and from API 33 the check is skipped, so
        // both cases start at once. In between, 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(f.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                f.startDownload(url, contentDisposition, mimetype)
            } else {
                // These values are stored before asking, so the download can resume from the
                // permission callback; a later download overwrites them.
                f.pendingUrl = url
                f.pendingContentDisposition = contentDisposition
                f.pendingMimetype = mimetype
                if (ActivityCompat.shouldShowRequestPermissionRationale(f.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // This branch reuses an existing prompt layout with new texts and makes no
                    // permission request of its own.
                    val dialogView = LayoutInflater.from(f.context).inflate(R.layout.alert_dialog_gps_promt_to_settings, null)
                    val builder = AlertDialog.Builder(f.requireActivity())
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogView.findViewById<TextView?>(R.id.tvTitle)?.setText(R.string.mystore_download_permission_title)
                    dialogView.findViewById<TextView?>(R.id.tvContent)?.setText(R.string.mystore_download_permission_description)
                    dialogView.findViewById<Button?>(R.id.btnPositive)?.setOnClickListener(ClickDispatcher(dialog, 2, f))
                    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener(DialogButtonClickListener(dialog, 2))
                    dialog.show()
                }
                else {
                    f.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 235)
                }
            }
        }
        else {
            f.startDownload(url, contentDisposition, mimetype)
        }
    }
}
