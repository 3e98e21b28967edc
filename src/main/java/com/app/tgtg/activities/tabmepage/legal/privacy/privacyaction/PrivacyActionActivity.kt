/*
 * One screen serves both privacy requests. onCreate asks the view model whether this is a deletion
 * and picks the title, description and button text to match, then wires the back and action
 * buttons. It observes four streams (success, error, call status and error call), each unwrapped
 * by ValueHolderObserver and passed to ResultLambda kinds 0 to 3. A Lottie animation is loaded
 * from assets and handed to the binding by a listener. requestUserPrivacyData is the entry point
 * that sends the export.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction

import android.os.Bundle
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.databinding.PrivacyActionViewBinding
import app.emailcode.ui.LottieAnimationObserver
import app.login.ValueHolderObserver
import app.privacy.BackPressCallback
import app.privacy.PrivacyActionClickListener
import app.privacy.ResultLambda
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R

/**
 * Sends one of the user's privacy requests (ACTION): a copy of their data by mail, or the deletion
 * of their account; both are confirmed in a popup first.
 */
class PrivacyActionActivity : ActivityInjector(2) {

    lateinit var binding: PrivacyActionViewBinding

    val viewModel: PrivacyActionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyActionViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once, and it decides all three texts below.
        val delete = viewModel.isDeleteAction()
        binding.tvTitle.setText(if (delete) R.string.privacy_delete_account_title else R.string.privacy_request_data_title)
        binding.tvDescription.setText(if (delete) R.string.privacy_delete_account_description else R.string.privacy_request_data_description)
        binding.btnAction.setText(if (delete) R.string.privacy_delete_account_button else R.string.privacy_request_data_button)
        binding.btnBack.setOnClickListener(PrivacyActionClickListener(this, 0))
        binding.btnAction.setOnClickListener(PrivacyActionClickListener(this, 1))

        // Each observer asserts with !! that the unwrapped value is non-null, so a null value
        // throws here instead of reaching ResultLambda.
        viewModel.successLiveData.observe(this, ValueHolderObserver { ResultLambda(this, 0).invoke(it!!) })
        viewModel.errorLiveData.observe(this, ValueHolderObserver { ResultLambda(this, 1).invoke(it!!) })
        viewModel.callStatus.observe(this, ValueHolderObserver { ResultLambda(this, 2).invoke(it!!) })
        viewModel.errorCall.observe(this, ValueHolderObserver { ResultLambda(this, 3).invoke(it!!) })
        // Registered with this activity as its lifecycle owner, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(0, this))
        // fromAsset loads the composition asynchronously, and the listener receives it only once
        // parsing succeeds.
        LottieCompositionFactory.fromAsset(this, "privacy_request.json").addListener(LottieAnimationObserver(5, binding))
    }

    /** The export request: to the user's address (or the one typed in the popup). */
    fun requestUserPrivacyData() {
        viewModel.exportUserData(this)
    }
}
