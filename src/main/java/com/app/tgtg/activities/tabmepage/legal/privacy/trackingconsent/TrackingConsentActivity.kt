/*
 * Shows the tracking consent screen, binds its view model to the layout and turns each control
 * into a call on that view model or a close. The optional-cookies switch stores its new state as
 * soon as it is tapped, so the close buttons only need to end the screen, while accept all stores
 * true first. Closing depends on how the screen was opened: from the app start it returns
 * RESULT_OK, otherwise it goes through the back dispatcher. The two text links open
 * TrackingConsentDetailActivity with the category to describe.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.app.tgtg.R
import app.consent.model.TrackingConsentCategory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TrackingConsentBinding
import util.setStatusBarColor
import app.activities.injection.ActivityInjector
import javax.inject.Inject
import spans.buildLinkedText
import spans.setLinkedText
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * TrackingConsentActivity handles displays the consent view groups, their description
 * and records the status the switches
 */
@AndroidEntryPoint
class TrackingConsentActivity : ActivityInjector(3) {
    private lateinit var binding: TrackingConsentBinding
    val viewModel: TrackingConsentViewModel by viewModels()

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Enabled from creation and added without a lifecycle owner, so it stays registered until
     * onDestroy removes it; it handles both the system back and the back that closeWithResult
     * dispatches.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Only a caller from the app start gets RESULT_OK here; otherwise the result stays the
            // default RESULT_CANCELED.
            if (viewModel.isFromAppStart) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * init function to initialize consent ui, set onclick listeners, and bind data
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tracking_consent_view)
        binding.apply {
            viewModel = this@TrackingConsentActivity.viewModel
            // Set the lifecycle owner to the activity
            lifecycleOwner = this@TrackingConsentActivity
        }

        window.setStatusBarColor(this, R.color.neutral_10)

        // The first country whose iso equals the chosen region supplies the privacy URL; with no
        // such country or a null privacyUrl, the default link string is used.
        binding.readFullText.setLinkedText(
            buildLinkedText(
                R.string.trackingoptin_read_more_full_privacy_policy_aug_23,
                R.string.trackingoptin_privacy_policy_link_part_aug_23,
                this,
                viewModel.userRepository.getAppSettings().countries
                    .firstOrNull { it.iso == viewModel.userRepository.getChosenRegionStore() }?.privacyUrl
                    ?: getString(R.string.default_privacy_policy_link)
            )
        )

        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.backButton.setOnClickListener {
            closeWithResult()
        }

        // A click listener runs after the switch has toggled, so isChecked is already the new
        // state; it is stored and then reported as the opt-in event's value.
        binding.optionalCookiesSwitch.setOnClickListener {
            viewModel.setTrackingEnabled(binding.optionalCookiesSwitch.isChecked)
            viewModel.trackEvent(
                TrackingAction.ACTION_TRACKING_OPTIN,
                EventParam.OPT_IN,
                binding.optionalCookiesSwitch.isChecked
            )
        }

        binding.readMoreText.setOnClickListener {
            openDetail(CookieDetailsData.getManageCookiesCategory(this))
        }

        binding.descriptionText.setOnClickListener {
            openDetail(CookieDetailsData.getCookieDetailsCategory(this))
        }

        binding.closeButton.setOnClickListener {
            closeWithResult()
        }

        binding.acceptAllButton.setOnClickListener {
            viewModel.setTrackingEnabled(true)
            closeWithResult()
        }

        binding.allowSelectionButton.setOnClickListener {
            closeWithResult()
        }

        setupContentLayout()
        if (viewModel.isFromAppStart) {
            viewModel.onOpenedFromAppStart()
        }
    }

    /**
     * open detail activity for the view group that is clicked on
     */
    fun openDetail(detail: TrackingConsentCategory) {
        val i = Intent(this, TrackingConsentDetailActivity::class.java)
        // The key must match the one TrackingConsentDetailActivity reads, or that screen shows an
        // error toast and closes.
        i.putExtra("Details", detail)
        startActivity(i)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /** Reports the opt-in flow's step as done to the app start, which then goes on. */
    fun close() = setResult(Activity.RESULT_OK)

    /**
     * Every close button and accept all end here, so they leave the screen the same way the back
     * callback does.
     */
    fun closeWithResult() {
        if (viewModel.isFromAppStart) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
