package com.app.tgtg.activities.postpurchase.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.braintreepayments.api.p_2
import app.activities.base.BaseActivity
import app.activityresult.ResultContract
import app.consent.state.CoroutineUtils
import app.databinding.OptInBinding
import app.emailcode.ui.LottieAnimationObserver
import app.hilt.HiltFragment
import app.listeners.ClickListener
import solletia.NotificationPermissionListener
import solletia.NotificationStateCollector
import androidx.lifecycle.lifecycleScope

class SolleTiaFragment : HiltFragment(8) {

    private val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()
    private val solleTiaViewModel: SolleTiaViewModel by viewModels()
    private var binding: OptInBinding? = null

    /**
     * Assigned in onViewCreated; stays null until the view has been created.
     */
    private var permissionLauncher: ActivityResultLauncher<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = OptInBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on every view creation, before any click handler that could use the launcher
        // is attached.
        permissionLauncher = registerForActivityResult(
            ResultContract(0),
            p_2(3, this),
        )

        val b = binding!!
        b.apply {
            title.text = getString(R.string.notification_explanation_title)
            description.text = getString(R.string.notification_explanation_description)
            yesButton.text = getString(R.string.notification_explanation_positive_button)
            noButton.text = getString(R.string.notification_explanation_negative_button)
        }

        // Parsed asynchronously; the observer receives the fragment rather than the binding.
        LottieCompositionFactory.fromAsset(
            requireContext(),
            "notifications.json",
        ).addListener(LottieAnimationObserver(3, this))
        b.animation.d()

        b.apply {
            // Index 0 and 1 select the positive and negative behaviour inside the shared listener
            // type.
            yesButton.setOnClickListener(ClickListener(NotificationPermissionListener(this@SolleTiaFragment, 0)))
            noButton.setOnClickListener(ClickListener(NotificationPermissionListener(this@SolleTiaFragment, 1)))
        }
        val activity = requireActivity()
        (activity as? BaseActivity?)?.let {
            CoroutineUtils.launch(
                this.lifecycleScope,
                NotificationStateCollector(
                    it,
                    this,
                    null,
                ),
            )
        }
    }
}
