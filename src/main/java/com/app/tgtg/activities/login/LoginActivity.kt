/*
 * Wires the log-in screen's three buttons and a flow collector to this activity's LoginViewModel.
 * It reads one-time extras from the launching intent to show a notice and to start onboarding on a
 * first run. Each button hands its click to LoginButtonClick with its own index (1, 2, 3), and
 * that index is all that tells the three handlers apart. Results for request code 4321 go to the
 * view model's googleLogin when one is set.
 */
package com.app.tgtg.activities.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.deeplink.LoginButtonClick
import app.deeplink.LoginFlowCollector
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import id.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The log-in screen: continue with Facebook, Google or e-mail. On the first run the onboarding
 * pages are shown over it; after a log-out it says why.
 */
class LoginActivity : ActivityInjector(11) {

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes but is not the instance other screens hold.
     */
    val viewModel: LoginViewModel by viewModels()

    /** Where the log-in was started from, for the tracking of the chosen method. */
    val loginOrigin: String?
        get() = when {
            // The checks run in order, so an intent with both FROM_DEEP_LINK and FROM_WIDGET
            // reports "Deeplink"; with none of the three flags the origin is null.
            intent.getBooleanExtra("FROM_DEEP_LINK", false) -> "Deeplink"
            intent.getBooleanExtra("FROM_WIDGET", false) -> "Widget"
            intent.getBooleanExtra("fromLogout", false) -> "Logout"
            else -> null
        }

    /**
     * Each read builds a new Flow over the LiveData; a collector gets the latest value first, then
     * every later one.
     */
    val events: Flow<UiEvent> get() = viewModel.uiEvents.asFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        findViewById<View>(R.id.btnFacebook).setOnClickListener { LoginButtonClick(this, 1).invoke(it) }
        findViewById<View>(R.id.btnGoogle).setOnClickListener { LoginButtonClick(this, 2).invoke(it) }
        findViewById<View>(R.id.btnEmail).setOnClickListener { LoginButtonClick(this, 3).invoke(it) }
        // Runs in lifecycleScope, so the collection is cancelled when the activity is destroyed.
        lifecycleScope.launch { LoginFlowCollector(this@LoginActivity).invoke() }

        // Null only on a fresh start; after recreation the toasts and onboarding are skipped so
        // they are not shown twice.
        if (savedInstanceState == null) {
            when {
                // If both deleted and unauthorized are set, only the account-deleted toast
                // appears, since when takes the first match.
                intent.getBooleanExtra("deleted", false) ->
                    Toast.makeText(this, R.string.login_account_deleted, Toast.LENGTH_LONG).show()
                intent.getBooleanExtra("unauthorized", false) ->
                    Toast.makeText(this, R.string.login_session_expired, Toast.LENGTH_LONG).show()
            }
            if (intent.getBooleanExtra("FIRST_RUN", false)) {
                // Onboarding opens on top of this screen, so finishing it returns here.
                startActivity(Intent(this, OnboardingActivity::class.java))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes get only the super call; a null googleLogin drops the 4321 result.
        super.onActivityResult(requestCode, resultCode, data)
        // 4321: the Google sign-in started from the terms sheet.
        if (requestCode == 4321) viewModel.googleLogin?.handleResult(resultCode, data)
    }
}
