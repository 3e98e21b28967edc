/*
 * Reads the opt-in type and context from the intent into OptInViewModel, then picks texts and the
 * animation asset for the push or newsletter variant and wires the three buttons. Navigation, the
 * signal to ask for the permission, and errors come back from the view model through observers.
 * The notification permission result goes to the view model, which stores the answer on the user
 * and moves on.
 */
package com.app.tgtg.activities.login.optin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.consent.state.AppSettings
import app.databinding.OptInBinding
import app.emailcode.ui.LottieAnimationObserver
import app.talvonex.OptInActivityAction
import app.talvonex.OptInContext
import app.talvonex.OptInObserver
import app.talvonex.OptInStateCollector
import app.obnedor.injection.ActivityInjector
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * Asks for the newsletter or for push notifications (OPT_IN_TYPE) after a sign-up or log-in, or
 * again later (OPT_IN_CONTEXT); during onboarding (IS_ONBOARDING) it goes on to the next step.
 */
class OptInActivity : ActivityInjector(15) {

    var binding: OptInBinding? = null

    val viewModel: OptInViewModel by viewModels()

    /**
     * Read from the intent on every access.
     */
    val isOnboarding: Boolean get() = intent.getBooleanExtra("IS_ONBOARDING", false)

    /** The accept button was pressed (navigation after it continues the onboarding). */
    var optInClicked = false

    /** The system's notification permission was refused. */
    var isDeclined = false

    /** Back closes the screen only outside the onboarding. */
    val isBackEnabled: Boolean get() = !isOnboarding

    /**
     * Registered in a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            isDeclined = !granted
            // After a refusal, a false rationale means the system will not show the dialog again,
            // so the refusal is saved as permanent.
            if (!granted && !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                AppSettings.appsettings.edit().putBoolean("notificationPermissionPermanentlyDenied", true).apply()
            }
            // Called for both answers; the view model stores the choice and finishes the opt-in.
            viewModel.onPushPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means newsletter.
        viewModel.optInType = intent.getStringExtra("OPT_IN_TYPE") ?: "newsletter"
        (intent.getSerializableExtra("OPT_IN_CONTEXT") as OptInContext?)?.let { viewModel.context = it }
        val binding = OptInBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.generator as View)

        // Only the exact string "push" selects the push variant; any other type gets the
        // newsletter texts and animation.
        val push = viewModel.optInType == "push"
        (binding.user as TextView).setText(if (push) R.string.opt_in_push_title else R.string.opt_in_newsletter_title)
        (binding.app as TextView).setText(if (push) R.string.opt_in_push_body else R.string.opt_in_newsletter_body)
        (binding.crashed as View).setOnClickListener { OptInActivityAction(0, this).invoke(it) }
        (binding.startedAt as Button).setOnClickListener { OptInActivityAction(2, this).invoke(it) }
        (binding.identifier as Button).setOnClickListener { OptInActivityAction(3, this).invoke(it) }

        viewModel.navigation.observe(this, OptInObserver(0, this))
        viewModel.boolEvent.observe(this, OptInObserver(1, this))
        viewModel.errorHolder.observe(this) { OptInActivityAction(1, this).invoke(it) }
        // Tied to this activity's lifecycle, so the callback is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(14, this))
        LottieCompositionFactory.fromAsset(this, if (push) "opt_in_push.json" else "opt_in_newsletter.json")
            .addListener(LottieAnimationObserver(1, this))
        // Collected in lifecycleScope and cancelled with the activity.
        lifecycleScope.launch { OptInStateCollector(this@OptInActivity).run() }
    }
}
