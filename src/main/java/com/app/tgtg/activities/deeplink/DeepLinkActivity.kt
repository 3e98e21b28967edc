package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.consent.state.AppSettings
import app.deeplinks.DeepLinkParser
import app.obnedor.callbacks.SwitchingLambda
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.SplashActivity

/**
 * Where the app's links arrive. A signed-in user's link is routed by the splash; signed out, the
 * log-in links (the mail's link, a partner's log-in) log the user in, any other link asks to log
 * in first (a campaign code is kept for after the log-in).
 */
class DeepLinkActivity : ActivityInjector(2) {

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val payload = uri?.let { DeepLinkParser(it).payload }
        val params = payload?.params.orEmpty()
        val onError = SwitchingLambda(19, this)
        when {
            payload == null -> openSplash(null)
            tokenManager.isLoggedIn -> openSplash(payload)
            payload.type == "login/accept" && params["email"] != null && params["token"] != null -> {
                viewModel.uiEvents.observe(this) { event ->
                    if (event is id.ActivityLaunchRequest) {
                        startActivity(event.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        finish()
                    }
                }
                viewModel.loginWithToken(params.getValue("email"), params["code"].orEmpty(), params.getValue("token")) { onError.invoke(it) }
            }
            payload.type == "partnerlogin" && params["email"] != null && params["token"] != null -> {
                AppSettings.appsettings.edit().putBoolean("partnerLoginOngoing", false).apply()
                viewModel.loginWithWebToAppToken(params.getValue("email"), params.getValue("token"), { openSplash(null) }) { onError.invoke(it) }
            }
            else -> {
                if (payload.type == "campaigncode" && payload.value.isNotEmpty()) {
                    AppSettings.appsettings.edit().putString("deeplink_voucher_code", payload.value).apply()
                }
                onError.invoke(R.string.deeplink_login_required)
            }
        }
    }

    /** The splash routes [payload] (none: it just starts the app). */
    private fun openSplash(payload: app.deeplinks.DeepLinkPayload?) {
        val intent = Intent(this, SplashActivity::class.java)
        if (payload != null) intent.putExtra("DeepLinkPayload", payload)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
