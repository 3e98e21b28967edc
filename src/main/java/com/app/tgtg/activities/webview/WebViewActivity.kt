/*
 * Shows a web page in a WebView, taking the URL and display options from intent extras. onCreate
 * copies the URL and titles into the view model and the zoom, referral and cookie flags into
 * fields. It then configures the WebView with its clients, JavaScript and a script bridge, and
 * loads the URL last. filePathCallback and cameraPhotoPath hold a pending file-chooser request,
 * which onActivityResult answers with the picked or captured file and then clears.
 */
package com.app.tgtg.activities.webview

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.app.tgtg.R
import app.ixbenia.IxbeniaWebviewClient
import app.activities.base.BaseActivity
import app.consent.state.AuthDataRepository
import app.di.AppComponent
import refund.InjectingContextListener
import jc.WebViewJsInterface
import jc.WebViewViewModel
import app.base.fragment.FileChooserClient
import app.databinding.LoadingWebBinding
import app.util.ViewUtils
import app.privacy.BackPressCallback
import androidx.core.content.ContextCompat
import logging.Logger
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewActivity : BaseActivity() {

    init {
        // Hilt's generated base: the fields are injected once the context is available.
        addOnContextAvailableListener(InjectingContextListener(this, 3))
    }

    override fun inject() {
        tokenManager = (generatedComponent() as AppComponent).applicationComponent.tokenManagerProvider.get() as AuthDataRepository
    }

    /**
     * The web page's pending file-chooser request. onActivityResult answers it and sets it back to
     * null.
     */
    var filePathCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Path of the camera photo file. It is used only when the activity result carries no data URI.
     */
    var cameraPhotoPath: String? = null
    lateinit var binding: LoadingWebBinding
    val viewModel: WebViewViewModel by viewModels()

    private var clearCookies = false
    private var allowZoom = false
    private var storeReferral = false

    companion object {
        /**
         * A title of 0 means no resource title, and the toolbar text is then set from
         * viewModel.title only when it differs.
         */
        const val DEFAULT_TITLE = 0

        @Throws(IOException::class)
        fun createImageFile(activity: WebViewActivity): File {
            // The file gets the name "JPEG_" plus this timestamp and an underscore, with random
            // characters from createTempFile and ".jpg" after it, in the public Pictures
            // directory.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir: File? = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // results stays null unless the result is RESULT_OK, so a cancelled pick is passed to the
        // page as null.
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            // With no data URI, the photo at cameraPhotoPath is taken as the result.
            if (data == null || data.data == null) {

                // If there is not data, then we may have taken a photo
                if (cameraPhotoPath != null) {
                    results = arrayOf(cameraPhotoPath!!.toUri())
                }
            } else {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(dataString.toUri())
                }

            }
        }
        // The callback is answered even with null and then cleared, so the next chooser starts
        // with no request pending.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    private var firstLoad = true
    // Goes back in the page history first, then closes the screen.
    private val onBackPressedCallback = BackPressCallback(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoadingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var window: Window = window

        ViewUtils.setStatusBarColor(window, this, R.color.beige_10)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Without a URL a toast is shown and a back press is sent. The load at the end runs only
        // when viewModel.url is not null.
        if (intent.hasExtra("URL")) {
            val intentUrl = intent.getStringExtra(
                "URL"
            )
            //parse in case url does not have webview = 1
            if (intentUrl != null && !intentUrl.contains("webview=1")) {
                // The check is a substring test, so a URL that has "webview=1" anywhere is used
                // unchanged. Otherwise "webview=1" is appended as another query parameter, and the
                // existing ones are kept.
                val uri = intentUrl.toUri()
                val modifiedUri =
                    uri.buildUpon().appendQueryParameter(
                        "webview",
                        "1"
                    ).build()
                viewModel.url = modifiedUri.toString()
            } else viewModel.url = intentUrl
        } else {
            Toast.makeText(
                this,
                R.string.generic_err_undefined_error,
                Toast.LENGTH_LONG
            ).show()
            onBackPressedDispatcher.onBackPressed()
        }
        if (intent.hasExtra("TITLE"))
            viewModel.title =
                intent.getIntExtra(
                    "TITLE",
                    DEFAULT_TITLE
                )
        if (intent.hasExtra("DESTINATION"))
            viewModel.destination = intent.getStringExtra("DESTINATION")
        if (intent.hasExtra("STRING_TITLE"))
            viewModel.stringTitle = intent.getStringExtra("STRING_TITLE")
        if (intent.hasExtra("ALLOW_ZOOM"))
            allowZoom = intent.getBooleanExtra(
                "ALLOW_ZOOM",
                false
            )
        if (intent.hasExtra("STORE_REFERRAL"))
            storeReferral = intent.getBooleanExtra(
                "STORE_REFERRAL",
                false
            )
        // No hasExtra check is needed here, because getBooleanExtra already falls back to false.
        clearCookies =
            intent.getBooleanExtra("CLEAR_COOKIES", false)


        (binding.toolbarBinding.imageView as ImageButton).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.loadingView.visibility = View.GONE

        binding.webView.apply {
            setProgressView(binding.loadingView)
            this.setActivity(this@WebViewActivity)
            this.webViewClient = IxbeniaWebviewClient(this@WebViewActivity)
            this.webChromeClient = FileChooserClient(1, this@WebViewActivity)

            settings.javaScriptEnabled = true

            if (allowZoom) {
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
            }

            // Page scripts can call WebViewJsInterface through the global name "Android". This
            // needs the JavaScript setting above.
            addJavascriptInterface(WebViewJsInterface(this@WebViewActivity), "Android")

        }

        when {
            // A string title takes precedence over a resource title.
            !viewModel.stringTitle.isNullOrEmpty() -> {
                (binding.toolbarBinding.textView as TextView).text = viewModel.stringTitle

            }

            else ->
                if (viewModel.title != DEFAULT_TITLE) {
                    (binding.toolbarBinding.textView as TextView).setText(viewModel.title)

                }
        }
        // Cache, history and cookies are cleared before loadUrl, so the page loads without earlier
        // session data. flush writes the cookie removal to storage.
        if (clearCookies) {
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        // The referral style replaces the beige status bar set earlier and also recolors the
        // toolbar and back icon.
        if (storeReferral) {
            binding.toolbarBinding.root.setBackground(ColorDrawable(ContextCompat.getColor(this, R.color.primary_30)))
            (binding.toolbarBinding.imageView as ImageButton).setImageResource(R.drawable.system_icon_back_white)
            var window: Window = window
            ViewUtils.setStatusBarColor(window, this, R.color.primary_30)
        }
        Logger.log("setupView   URL = ${viewModel.url}")
        viewModel.url?.let { binding.webView.loadUrl(it) }

        setupContentLayout()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the back callback that onCreate registered.
        onBackPressedCallback.remove()
    }


}
