/*
 * Shows a server-supplied message page in a web view with a single OK button. The intent supplies
 * the URL and two flags. BLOCK_APP changes the button text and, like FROM_UPDATE, is kept in a
 * field for the handlers. A back-press callback is added in onCreate and removed in onDestroy.
 */
package com.app.tgtg.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.activities.base.BaseActivity
import app.consent.state.AuthDataRepository
import app.di.AppComponent
import refund.InjectingContextListener
import app.activities.base.ServerMessageClickHandler
import app.databinding.WebViewBindingBase
import app.web.AppWebViewClient
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.ViewExtensions

class ServerMessageActivity : BaseActivity() {

    init {
        // Hilt's generated base: the fields are injected once the context is available.
        addOnContextAvailableListener(InjectingContextListener(this, 3))
    }

    override fun inject() {
        // Takes the token manager from the application component reached through
        // generatedComponent().
        tokenManager = (generatedComponent() as AppComponent).applicationComponent.tokenManagerProvider.get() as AuthDataRepository
    }
    lateinit var binding: WebViewBindingBase
    var serverMessageUrl: String? = null
    var isBackBlocked = false
    var isFromUpdate = false
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), com.braintreepayments.api.p_2(0, this))

    val backPressedCallback = LambdaOnBackPressedCallback(3, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.server_message_view, null, false)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // With no MESSAGE_URL the web view loads nothing; both flags default to false.
        serverMessageUrl = intent.getStringExtra("MESSAGE_URL")
        isBackBlocked = intent.getBooleanExtra("BLOCK_APP", false)
        isFromUpdate = intent.getBooleanExtra("FROM_UPDATE", false)
        if (isBackBlocked) {
            binding.okButton.setText(R.string.server_message_force_upgrade_button)
        }
        ViewExtensions.setOnSafeClickListener(binding.okButton, ServerMessageClickHandler(this, 0))

        val settings = binding.webView.settings
        // JavaScript and DOM storage let the page run its scripts; overview mode with a wide
        // viewport scales the page to the screen width.
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true

        val webClient = AppWebViewClient(this, 1)

        binding.webView.webViewClient = webClient
        if (serverMessageUrl != null) {
            binding.webView.loadUrl(serverMessageUrl!!)
        }
        setupContentLayout()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the dispatcher keeps no callback for this finished
        // activity.
        backPressedCallback.remove()
        super.onDestroy()
    }

    companion object {
        const val SERVER_MESSAGE_FLAG = 0
    }
}
