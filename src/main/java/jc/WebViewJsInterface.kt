package jc

import android.webkit.JavascriptInterface
import com.app.tgtg.activities.webview.WebViewActivity

/** The page's "Android" bridge: a page that is done closes the screen. */
class WebViewJsInterface(private val activity: WebViewActivity) {
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }
}
