package com.app.tgtg.activities.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.activities.base.BaseComponentActivity
import app.consent.state.AppSettings
import app.deeplink.SplashDeeplinkHandler
import app.deeplink.SplashNavigation
import app.linking.DeepLinkEvent
import app.ui.MainActivityNavigator
import com.app.tgtg.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * The launcher: shows the splash while a signed-in user's start-up data syncs, then routes on
 * through [SplashDeeplinkHandler] (log-in, a payment left open, a push "destination", a deep link
 * or the main screen).
 */
class SplashActivity : BaseComponentActivity(R.layout.splash_activity) {

    val viewModel: SplashViewModel by viewModels()

    val updateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /** Opened from a push notification (TGTGFirebaseMessagingService puts its data in the extras). */
    val isFromNotification: Boolean
        get() = intent.getBooleanExtra("FROM_NOTIFICATION", false)

    /** Opened by DeepLinkActivity with a parsed link. */
    val isFromDeepLink: Boolean
        get() = intent.hasExtra("DeepLinkPayload")

    val isFromWidget: Boolean
        get() = intent.getBooleanExtra("FROM_WIDGET", false)

    private var signedInAtStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signedInAtStart = viewModel.repository.tokenManager.isLoggedIn
        intent.data?.let { SplashDeeplinkHandler(this, 0).invoke(DeepLinkEvent(DeepLinkEvent.Data(it.toString()))) }
        updateManager.appUpdateInfo.addOnSuccessListener { SplashDeeplinkHandler(this, 1).invoke(it) }
        viewModel.uiEvents.observe(this) { SplashDeeplinkHandler(this, 3).invoke(it) }
        viewModel.loadingState.value!!.observe(this) { loading ->
            if (!loading && !isFinishing) SplashNavigation(this, 0).invoke()
        }
        viewModel.start()
    }

    /** A session that ended during the start-up sync goes back to log-in; else on to routing. */
    fun navigateNext() {
        if (signedInAtStart && !viewModel.repository.tokenManager.isLoggedIn) {
            SplashNavigation(this, 1).invoke()
        } else {
            SplashDeeplinkHandler(this, 2).invoke(true)
        }
    }

    fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
            .putExtra("FIRST_RUN", !AppSettings.appsettings.getBoolean("onboardingShown", false))
            .putExtra("FROM_DEEP_LINK", isFromDeepLink)
            .putExtra("FROM_WIDGET", isFromWidget)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * [clearTask] starts the main screen in a new task (a link may open the app over others). The
     * main screen looks for a flexible update; the splash only resumes an immediate one.
     */
    fun navigateToMain(clearTask: Boolean) {
        MainActivityNavigator(
            this,
            animateTransition = false,
            clearStack = clearTask,
            fromWidget = if (isFromWidget) true else null,
            checkForUpdate = true
        ).start()
    }
}
