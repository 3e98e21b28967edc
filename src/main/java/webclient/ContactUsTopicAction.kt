package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.app.tgtg.customview.WebView

/**
 * The web client of the app's web view (kind 3): a phone link ("tel:") on a page does not leave
 * the page, it opens the store support popup with the number; every other link loads in place.
 */
class ContactUsTopicAction(private val webView: WebView, private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!url.startsWith("tel:")) {
            return false
        }
        WebView.showSupportDialog(webView, url.removePrefix("tel:"))
        return true
    }
}
