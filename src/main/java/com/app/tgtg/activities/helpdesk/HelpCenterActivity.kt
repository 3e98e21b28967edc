package com.app.tgtg.activities.helpdesk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.activity.viewModels
import app.helpcenter.ui.HelpCenterContentLambda
import app.obnedor.injection.ActivityInjector
import app.support.SupportParams
import helpevents.OpenContactEvent
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import navigation.CareerDestination
import navigation.DataDestination
import navigation.UrlDestination

/**
 * The help center: questions and their answers (the Compose screens of HelpCenterContentLambda);
 * an answer's action opens the contact form, a web page or a link.
 */
class HelpCenterActivity : ActivityInjector(7) {
    val viewModel: HelpCenterViewModel by viewModels()
    private val backPressedCallback = LambdaOnBackPressedCallback(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        setContent { HelpCenterContentLambda(viewModel, 0, 1).invoke(currentComposer, 0) }

        viewModel.closeEvent.observe(this) { onBackPressedDispatcher.onBackPressed() }
        // Asking for the contact form opens it with what the help center was opened about.
        viewModel.events.observe(this) { if (it is OpenContactEvent) openContactUs(SupportParams(order = viewModel.state()?.order)) }
        viewModel.destination.observe(this) { destination ->
            when (destination) {
                is DataDestination -> openContactUs(destination.data)
                is CareerDestination -> startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra("URL", destination.url).putExtra("TITLE", destination.index)
                )
                is UrlDestination -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
                else -> {}
            }
        }
    }

    private fun openContactUs(params: SupportParams) {
        startActivity(Intent(this, ContactUsActivity::class.java).putExtra("entryData", params))
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
