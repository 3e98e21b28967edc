package com.app.tgtg.activities.helpdesk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.obnedor.injection.ActivityInjector
import app.support.SupportParams
import com.app.tgtg.R
import helpevents.OpenContactEvent
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import navigation.CareerDestination
import navigation.DataDestination
import navigation.SimpleDestination
import navigation.UrlDestination

/**
 * The help center: its questions (QuestionFragment) and a question's answer (AnswerFragment), in
 * res/xml/help_center_navigation.xml; opened at an answer ("redirectToAnswer"), it starts there. An
 * answer's action opens the contact form, a web page or a link.
 */
class HelpCenterActivity : ActivityInjector(7) {
    val viewModel: HelpCenterViewModel by viewModels()
    private val backPressedCallback = LambdaOnBackPressedCallback(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        setContentView(R.layout.activity_help_center)
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.help_center_navigation)
        if (intent.hasExtra("redirectToAnswer")) {
            if (viewModel.selectedQuestion == null) viewModel.selectedQuestion = viewModel.sections.firstOrNull()
            graph.setStartDestination(R.id.answerFragment)
        }
        navController.setGraph(graph, null)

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
                // A refund is asked for through the contact form, about the order if there is one.
                SimpleDestination.CLAIM_REFUND -> openContactUs(SupportParams(order = viewModel.state()?.order))
                // Nothing in the app tells where the membership page and buying more lead.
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
