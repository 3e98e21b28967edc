/*
 * Serves WebView file-input requests for two kinds of host, chosen by mode. With 0, the owner is a
 * MyStoreFragment; it receives the WebView callback and opens the system picker through its own
 * launcher. With any other value, the owner is a WebViewActivity. There, camera permission is
 * checked first, plus storage write below API 33. Then a chooser is started for result, offering
 * gallery images and, when possible, a camera shot written to a prepared file. In both paths the
 * WebView callback is stored on the host object, where a later result can reach it.
 */
package app.base.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.activities.webview.WebViewActivity
import java.io.File
import java.io.IOException

class FileChooserClient(private val mode: Int, private val owner: Any) : WebChromeClient() {
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: FileChooserParams?): Boolean {
        // The owner is cast according to mode, so an owner of the wrong type throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val fragment = owner as MyStoreFragment
                fragment.filePathCallback = filePathCallback
                val chooserIntent = fileChooserParams?.createIntent()
                fragment.fileChooserLauncher.launch(chooserIntent)
                return true
            }
            else -> {
                // From API 33 only the camera is requested; below it, camera and external-storage
                // write are requested together. A value of -1 is PackageManager.PERMISSION_DENIED.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(owner as WebViewActivity, "android.permission.CAMERA") == -1) {
                        ActivityCompat.requestPermissions(owner, arrayOf("android.permission.CAMERA"), 12345)
                        // Returning false tells WebView that this client will not invoke
                        // filePathCallback for this request.
                        return false
                    }
                }
                else {
                    if (ContextCompat.checkSelfPermission(owner as WebViewActivity, "android.permission.CAMERA") == -1 || ContextCompat.checkSelfPermission(owner, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                        ActivityCompat.requestPermissions(owner, arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"), 12345)
                        return false
                    }
                }
                val activity = owner as WebViewActivity
                // A callback still pending from an earlier request is answered with null, which
                // cancels it, before it is replaced, so the WebView is not left waiting on it.
                if (activity.filePathCallback != null) {
                    activity.filePathCallback?.onReceiveValue(null)
                    activity.filePathCallback = null
                }
                activity.filePathCallback = filePathCallback
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                var takePictureIntent: Intent? = null
                // If createImageFile throws, the error is printed, no camera intent is kept, and
                // the chooser offers the gallery alone.
                if (cameraIntent.resolveActivity(activity.packageManager) != null) {
                    var imageFile: File? = null
                    try {
                        imageFile = WebViewActivity.createImageFile(activity)
                        cameraIntent.putExtra("PhotoPath", activity.cameraPhotoPath)
                    }
                    catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (imageFile != null) {
                        // The "output" extra is MediaStore.EXTRA_OUTPUT and makes the camera app
                        // write the full image into this file. cameraPhotoPath keeps the file's
                        // path with a file: prefix on the activity.
                        activity.cameraPhotoPath = "file:" + imageFile.absolutePath
                        cameraIntent.putExtra("output", Uri.fromFile(imageFile))
                        takePictureIntent = cameraIntent
                    }
                } else {
                    takePictureIntent = cameraIntent
                }
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
                galleryIntent.setType("image/*")
                // The chooser's main intent is the image gallery; the camera intent, if any, is
                // added as an extra initial choice through EXTRA_INITIAL_INTENTS.
                val extraIntents = if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOf<Intent>()
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra("android.intent.extra.INTENT", galleryIntent)
                chooserIntent.putExtra("android.intent.extra.TITLE", activity.getString(R.string.webview_browse_files_dialog_title))
                chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", extraIntents)
                activity.startActivityForResult(chooserIntent, 148)
                return true
            }
        }
    }
}
