/*
 * A WebView that enables DOM storage, JavaScript, file access, overview mode and wide viewport at
 * construction, and hands page handling to a ContactUsTopicAction client. Host code supplies the
 * activity and a loading view through setters. The companion's support dialog uses that stored
 * activity both to build the dialog and to decide whether to show it.
 */
package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import app.common.AlertDialogBuilder
import dialogs.SetFavoriteCont
import com.app.tgtg.R
import webclient.ContactUsTopicAction

class WebView(context: Context, attrs: AttributeSet?) : android.webkit.WebView(context, attrs) {
    private var progressView: TGTGLoadingView? = null
    private var activity: Activity? = null

    init {
        with(settings) {
            // Each expression is true, so all five settings are enabled.
            domStorageEnabled = 1 == 1
            javaScriptEnabled = 1 == 1
            allowFileAccess = 1 == 1
            loadWithOverviewMode = 1 == 1
            useWideViewPort = 1 == 1
        }
        webViewClient = ContactUsTopicAction(this, 3)
    }

    companion object {
        // Only shown while the host activity is still alive
        fun showSupportDialog(activity: WebView, param: String?) {
            // The parameter is the WebView itself; its stored activity may be null, and the dialog
            // is then still built but not shown.
            AlertDialogBuilder(activity.activity).apply {
                setTitle(R.string.mystore_support_popup_header)
                // param fills the placeholders of the popup text.
                description = activity.getResources().getString(R.string.mystore_support_popup_content).format(param)
                coverImageRes = R.drawable.ic_call_24px
                val hostActivity = activity.activity
                if (hostActivity != null && !hostActivity.isFinishing) {
                    show()
                }
            }
        }
    }

    /**
     * Passing null clears the reference, which keeps showSupportDialog from showing anything.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setLoadingCallback(webViewLoadingCallback: SetFavoriteCont) = Unit

    fun setProgressView(progressView: TGTGLoadingView?) {
        this.progressView = progressView
    }
}
