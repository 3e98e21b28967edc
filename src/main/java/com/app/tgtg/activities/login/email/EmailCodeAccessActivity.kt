/*
 * Sets up the PIN entry screen. It copies the e-mail and polling id from the intent into this
 * activity's LoginViewModel, builds ViewReferences by hand from the email_code_access layout, and
 * wires input, clicks, view-model events and a Lottie animation to their handlers. While the
 * screen is open, the view model's background polling of the log-in is started. Its WorkInfo list
 * is watched, and an update containing a succeeded work calls onPolledLogin. The intent values
 * must be set before pollForLogin and verifyCode run, since both return without doing anything
 * when either value is null.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import app.databinding.ViewReferences
import app.emailcode.ui.EmailCodeAccessLambda
import app.emailcode.ui.EmailCodeEditorActionListener
import app.emailcode.ui.LottieAnimationObserver
import app.emailcode.ui.collectStates
import app.lambdas.ViewActionLambda
import app.login.ValueHolderObserver
import app.obnedor.injection.ActivityInjector
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
 * The PIN of the log-in (or sign-up) mail: entering its six digits logs the user in; three wrong
 * codes show the error inline, the fourth a dialog.
 */
class EmailCodeAccessActivity : ActivityInjector(13) {

    /** The email_code_access views (ViewReferences' first layout; see onCreate). */
    var binding: ViewReferences? = null

    val viewModel: LoginViewModel by viewModels()

    /** Wrong codes entered so far. */
    var attempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first because verifyCode and pollForLogin both return silently when email or
        // pollingId is null, as happens when an extra is missing.
        viewModel.email = intent.getStringExtra("email")
        viewModel.pollingId = intent.getStringExtra("pollingId")
        // Inflated without a parent and not attached; setContentView below attaches it to the
        // window.
        val root = LayoutInflater.from(this).inflate(R.layout.email_code_access, null, false) as ConstraintLayout
        // The position of each view fixes which ViewReferences property it becomes; the casts of
        // valueView, inputField and badgeView below depend on this order.
        val binding = ViewReferences(
            root,
            root.findViewById<LottieAnimationView>(R.id.animation),
            root.findViewById<ImageButton>(R.id.btnBack),
            root.findViewById<ImageView>(R.id.ivError),
            root.findViewById<TextView>(R.id.tvBody),
            root.findViewById<TextView>(R.id.tvTitle),
            root.findViewById<TextInputEditText>(R.id.etCode),
            root.findViewById<ScrollView>(R.id.content),
            root.findViewById<TextView>(R.id.tvError),
            root.findViewById<TextView>(R.id.tvNoEmail),
            root.findViewById<TextView>(R.id.tvEmail),
            root.findViewById<ConstraintLayout>(R.id.header),
            root.findViewById<TGTGLoadingView>(R.id.loadingView),
            root.findViewById<TextView>(R.id.tvClear),
            root.findViewById<TextView>(R.id.tvSpamHint),
        )
        this.binding = binding
        setContentView(root)
        (binding.valueView as TextView).text = viewModel.email

        // A ClassCastException here would mean the constructor order above no longer puts the
        // TextInputEditText in inputField.
        val input = binding.inputField as TextInputEditText
        input.setOnEditorActionListener(EmailCodeEditorActionListener(this, input))
        // Runs after every edit, including deletions, with the field passed in so the handler can
        // read or change it.
        input.doAfterTextChanged { ViewActionLambda(this, 14, input).invoke(it) }
        binding.labelView.setOnClickListener { EmailCodeAccessLambda(this, 2).invoke(it) }
        binding.captionView.setOnClickListener { EmailCodeAccessLambda(this, 3).invoke(it) }
        (binding.badgeView as ImageButton).setOnClickListener { EmailCodeAccessLambda(this, 4).invoke(it) }

        viewModel.uiEvents.observe(this) { EmailCodeAccessLambda(this, 0).invoke(it) }
        viewModel.loginStateEvents.observe(this, ValueHolderObserver { EmailCodeAccessLambda(this, 1).invoke(it) })
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(12, this))
        // The animation loads asynchronously from assets, so the observer is called after onCreate
        // has returned, or at once if the composition is already cached.
        LottieCompositionFactory.fromAsset(this, "email_code_sent.json").addListener(LottieAnimationObserver(0, this))
        lifecycleScope.launch { collectStates(this@EmailCodeAccessActivity) }
        // Meanwhile the log-in is polled: the mail's link may be confirmed on another device.
        viewModel.pollForLogin()
        // The list holds every work under the polling's unique name, and one SUCCEEDED entry is
        // enough; lists with only enqueued, running or failed works change nothing.
        viewModel.polling.observe(this) { works ->
            if (works.any { it.state == WorkInfo.State.SUCCEEDED }) viewModel.onPolledLogin()
        }
    }
}
