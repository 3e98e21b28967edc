package com.app.tgtg.activities.howdoesitwork

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.HowDoesItWorkBinding
import app.obnedor.injection.ActivityInjector
import app.observer.DottedLineCompositionConsumer
import app.observer.ObserveStateCoroutine
import app.observer.StepClickHandler
import app.observer.StepRevealConsumer
import app.ui.AnimatorCallbacks
import app.ui.Destination
import app.ui.MainActivityNavigator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import holder.EventObserver
import kotlinx.coroutines.launch

/**
 * The "how does it work" explainer: five steps joined by dotted lines, each revealed once the
 * previous one has played and the next one scrolls into view. Opened from the discover card or a
 * deep link ("IS_FROM_SIGN_UP" false), or during sign-up, where its last step goes on to the next
 * onboarding screen.
 */
class HowDoesItWorkActivity : ActivityInjector(8) {
    val viewModel: HowDoesItWorkViewModel by viewModels()
    lateinit var binding: HowDoesItWorkBinding
    private val backPressedCallback = LambdaOnBackPressedCallback(9, this)

    /** True when opened during sign-up. */
    var isFromOnboarding = false

    /** During sign-up back does nothing: the user goes on through the buttons. */
    var isBackDisabled = false

    /** True while a step's reveal plays; no other step starts meanwhile. */
    var isAnimating = false

    /** The last step revealed, 1 (shown from the start) to 6 (the buttons). */
    var currentStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HowDoesItWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_SIGN_UP", false)
        isBackDisabled = isFromOnboarding
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.closeButton.visibility = if (isFromOnboarding) View.GONE else View.VISIBLE
        binding.skipButton.visibility = if (isFromOnboarding) View.VISIBLE else View.GONE
        binding.closeButton.setOnClickListener(StepClickHandler(this, 0))
        binding.btnPositive.setOnClickListener(StepClickHandler(this, 1))
        binding.skipButton.setOnClickListener(StepClickHandler(this, 2))
        binding.readMoreText.setOnClickListener(StepClickHandler(this, 3))

        // The later steps stay hidden until their turn comes.
        for ((_, view, number) in steps()) {
            view.alpha = 0f
            number.alpha = 0f
        }
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener { checkStepVisibility() }
        binding.root.post { checkStepVisibility() }

        viewModel.nextScreen.observe(this, EventObserver { toLocationPicker ->
            if (toLocationPicker == true) {
                val bundle = Bundle()
                bundle.putBoolean("IS_ONBOARDING", true)
                startActivity(android.content.Intent(this, LocationPickerActivity::class.java).putExtras(bundle))
            } else {
                val navigator = MainActivityNavigator(this)
                navigator.destination = Destination.DISCOVER
                navigator.clearStack = true
                navigator.start()
            }
            finish()
        })
        lifecycleScope.launch { ObserveStateCoroutine(this@HowDoesItWorkActivity, binding).observe() }
        setupContentLayout()
    }

    /** Steps 2 to 5 and the buttons: dotted line, the view and the text that come in with it. */
    private fun steps(): List<Triple<LottieAnimationView, View, TextView>> = listOf(
        Triple(binding.secondStepDottedAnimation, binding.secondStepView, binding.secondStepNumber),
        Triple(binding.thirdStepDottedAnimation, binding.thirdStepView, binding.thirdStepNumber),
        Triple(binding.fourthStepDottedAnimation, binding.fourthStepView, binding.fourthStepNumber),
        Triple(binding.fifthStepDottedAnimation, binding.fifthStepView, binding.fifthStepNumber),
        Triple(binding.lastStepDottedAnimation, binding.btnPositive, binding.readMoreText),
    )

    /**
     * Reveals the next step once its dotted line is on screen, unless a reveal is playing or all
     * steps are shown.
     */
    fun checkStepVisibility() {
        if (isAnimating) return
        val index = currentStep - 1
        val next = steps().getOrNull(index) ?: return
        val bounds = Rect()
        if (!next.first.getLocalVisibleRect(bounds)) return
        isAnimating = true
        val (dottedLine, view, number) = next
        LottieCompositionFactory.fromAsset(this, "dotted_line.json").addListener(
            DottedLineCompositionConsumer(
                dottedLine,
                view,
                number,
                AnimatorCallbacks(onEnd = StepRevealConsumer(this, binding, currentStep + 1, index)),
            )
        )
    }

    /** Leaves a revealed step in its final state: line drawn, view and text shown. */
    fun resetStepViews(dottedLine: LottieAnimationView, view: View, text: View) {
        dottedLine.progress = 1f
        view.alpha = 1f
        text.alpha = 1f
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
