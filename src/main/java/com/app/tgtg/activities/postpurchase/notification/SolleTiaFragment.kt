/*
 * Shows the notification-permission explanation on the same opt-in layout as the email step. It
 * fills in notification texts, loads and plays the notifications animation, and wires both buttons
 * to NotificationPermissionListener with 0 or 1. Each view creation registers a fresh permission
 * launcher, whose result always moves the shared post-purchase flow on. When the host is a
 * BaseActivity, NotificationStateCollector is collected in the fragment's lifecycle scope.
 */
package com.app.tgtg.activities.postpurchase.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.activities.base.BaseActivity
import app.databinding.OptInBinding
import app.emailcode.ui.LottieAnimationObserver
import app.hilt.HiltFragment
import ad.SafeClickListener as ClickListener
import solletia.NotificationPermissionListener
import solletia.NotificationStateCollector
import kotlinx.coroutines.launch

class SolleTiaFragment : HiltFragment(8) {

    val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()
    /**
     * Scoped to this fragment; nothing in the shown code reads it.
     */
    private val solleTiaViewModel: SolleTiaViewModel by viewModels()
    var binding: OptInBinding? = null

    /**
     * Assigned in onViewCreated; unset until the view has been created.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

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

        // Registration happens in onViewCreated, which runs before the fragment is started, as
        // registerForActivityResult requires; the granted flag the contract delivers is ignored.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            { handleAndroidPermissionResult() },
        )

        val b = binding!!
        b.apply {
            (user as TextView).text = getString(R.string.notification_explanation_title)
            (app as TextView).text = getString(R.string.notification_explanation_description)
            (startedAt as Button).text = getString(R.string.notification_explanation_positive_button)
            (identifier as Button).text = getString(R.string.notification_explanation_negative_button)
        }

        // Here this is the fragment, not the binding, unlike the email explanation step.
        LottieCompositionFactory.fromAsset(
            requireContext(),
            "notifications.json",
        ).addListener(LottieAnimationObserver(3, this))
        (b.endedAt as LottieAnimationView).playAnimation()

        b.apply {
            (startedAt as Button).setOnClickListener(ClickListener(NotificationPermissionListener(this@SolleTiaFragment, 0)))
            (identifier as Button).setOnClickListener(ClickListener(NotificationPermissionListener(this@SolleTiaFragment, 1)))
        }
        val activity = requireActivity()
        (activity as? BaseActivity?)?.let {
            // Only started when the host is a BaseActivity; it runs until the fragment itself is
            // destroyed.
            lifecycleScope.launch { NotificationStateCollector(it, this@SolleTiaFragment).collect() }
        }
    }

    /** The notification step is answered: the flow moves on to the next step. */
    fun handleAndroidPermissionResult() {
        // Called for both a granted and a denied permission, so the same false value is sent
        // either way.
        postPurchaseViewModel.onEvent(false)
    }
}
