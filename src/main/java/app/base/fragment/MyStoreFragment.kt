/*
 * Hosts the My Store web page in a WebView tab and handles its file uploads and downloads.
 * onCreateView builds the page URL from the MY_STORE_URL argument, loads it, and attaches
 * FileChooserClient in mode 0 and MyStoreDownloadListener. Both call back into this fragment: the
 * chooser stores filePathCallback and fires fileChooserLauncher, while the listener either calls
 * startDownload or stores pending download fields for onRequestPermissionsResult. Insets from
 * MainActivity's stateFlow keep the page clear of the bottom navigation. onResume reloads a page
 * once it has been loaded for more than ten minutes.
 */
package app.base.fragment

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.LoadingWebBinding
import androidx.lifecycle.lifecycleScope
import app.ui.Destination
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyStoreFragment : HiltInjectedFragment() {
    // MyStore implementation of WebView
    private var url: String? = null
    var binding: LoadingWebBinding? = null
    /**
     * Holds the time of the last load or reload, not of every resume; onResume moves it only when
     * it reloads.
     */
    private var lastResumeTime: Long = 0

    override fun getScreen(): Destination {
        return Destination.MY_STORE
    }

    override fun onResume() {
        super.onResume()

        // Reload the page when it was loaded more than 10 minutes ago
        val timeFromLastResume = System.currentTimeMillis() - lastResumeTime

        // Example: a page loaded at minute 0 and resumed at minute 4 is not reloaded. Resumed at
        // minute 11, it reloads and the ten-minute window restarts.
        if (timeFromLastResume > TimeUnit.MINUTES.toMillis(10)) {
            binding!!.webView.reload()
            lastResumeTime = System.currentTimeMillis()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LoadingWebBinding.inflate(inflater, container, false)
        binding!!.toolbarBinding.root.setVisibility(View.GONE)
        requireActivity().getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        url = arguments?.getString("MY_STORE_URL")
        // The suffix is joined with &, so the passed URL is expected to carry a query string
        // already.
        url = url + "&appversion=23.10.1"
        binding!!.loadingView.setVisibility(View.GONE)
        binding!!.webView.setProgressView(binding!!.loadingView)
        binding!!.webView.loadUrl(url!!)
        lastResumeTime = System.currentTimeMillis()
        binding!!.webView.setDownloadListener(MyStoreDownloadListener(this))

        // Set up file chooser handling
        binding!!.webView.setWebChromeClient(FileChooserClient(0, this))

        // Handle insets for edge-to-edge mode
        if (activity is MainActivity) {
            // getIdentifier returns 0 when the system dimension is absent, which leaves a header
            // inset of 0.
            val statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarHeightId > 0) getResources().getDimensionPixelSize(statusBarHeightId) else 0
            val mainActivity = activity as MainActivity?
            ViewUtils.bindContent(binding!!.webView, mainActivity!!.getBottomNavHeight(false))
            ViewUtils.bindHeader(binding!!.webView, statusBarHeight)

            // Observe view state changes to update bottom padding dynamically
            this.lifecycleScope.launch {
                mainActivity.
                stateFlow.
                collectLatest { viewState ->
                    ViewUtils.bindContent(binding!!.webView, viewState.bottomInset)
                }
            }
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        binding!!.webView.setActivity(activity)
    }

    // File chooser for MyStore
    var filePathCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. A multi-pick arrives as clipData, so three images give a three-URI
     * array; a single pick arrives as the data string. A cancelled or empty result sends null. The
     * callback is always answered and then cleared, so the page can open the chooser again.
     */
    val fileChooserLauncher: ActivityResultLauncher<Intent?> = registerForActivityResult<Intent?, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(), { result ->
            val data = result.resultCode
            val intent = result.data
            if (filePathCallback != null) {
                val results: Array<Uri>?
                if (data == Activity.RESULT_OK && intent != null) {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    if (clipData != null) {
                        results = Array<Uri>(clipData.itemCount){ i -> clipData.getItemAt(i).uri }
                    } else if (dataString != null) {
                        results = arrayOf<Uri>(dataString.toUri())
                    } else {
                        results = null
                    }
                } else {
                    results = null
                }
                filePathCallback!!.onReceiveValue(results)
                filePathCallback = null
            }
        })

    // Download handling for MyStore
    var pendingUrl: String = ""
    /**
     * pendingUrl and these two fields are filled by MyStoreDownloadListener while permission is
     * pending and are cleared only after a grant. If they stay empty, startDownload returns at its
     * blank-URL check.
     */
    var pendingContentDisposition: String = ""
    var pendingMimetype: String = ""

    /**
     * Enqueues the download with the system DownloadManager, which saves the file to the public
     * Downloads folder and shows a notification on completion. The file name is guessed from the
     * URL, Content-Disposition and MIME type.
     */
    fun startDownload(url: String, contentDisposition: String, mimetype: String) {
        if (ViewUtils.isBlankOrNull(url)) {
            return
        }

        Toast.makeText(getActivity(), R.string.mystore_download_toast, Toast.LENGTH_SHORT).show()

        val request: DownloadManager.Request =
            DownloadManager.Request(url.replace("blob:", "").toUri())
        // The WebView's cookies for this URL are sent along, so the request carries the page's
        // session.
        val cookie = CookieManager.getInstance().getCookie(url)
        request.addRequestHeader("Cookie", cookie)
        val filename: String = URLUtil.guessFileName(url, contentDisposition, mimetype)
        // The MIME type is derived again from the guessed file's extension instead of being taken
        // from mimetype. An unknown extension gives null.
        request.setMimeType(
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filename))
        )
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, contentDisposition, mimetype)
        )
        val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Only code 235, used by MyStoreDownloadListener, is handled. Only the first result is
        // read, since a single permission is requested. On denial, the pending values are kept.
        if (requestCode == 235) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(pendingUrl, pendingContentDisposition, pendingMimetype)
                pendingUrl = ""
                pendingContentDisposition = ""
                pendingMimetype = ""
            }
        }
    }

    companion object {
        /** The My Store tab showing the store's page at [url] (read back as MY_STORE_URL). */
        fun newInstance(url: String?): MyStoreFragment =
            MyStoreFragment().apply { arguments = Bundle().apply { putString("MY_STORE_URL", url) } }
    }
}
