/*
 * Shows the screen that explains the phone number prompt. All texts and the chat icon come from
 * resources, and a phone-number screen event is tracked. Continue and skip are debounced and
 * forwarded as next and skip to the activity-scoped PostPurchaseViewModel. The animation view
 * appears only when the host is a BaseActivity.
 */
package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.activities.base.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import databinding.PhoneExplanationViewBinding
import app.hilt.HiltFragment
import kotlinx.coroutines.launch
import listener.DebounceClickListener
import tracking.TrackingAction

class PhoneExplanationFragment : HiltFragment(10) {

    private var binding: PhoneExplanationViewBinding? = null

    val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneExplanationViewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Later lambdas capture this non-null local rather than the field. They keep this view's
        // binding even after onDestroyView nulls the field.
        val binding = binding!!

        binding.apply {
            tvTitle.text = getString(R.string.phone_explanation_title)
            description.text = getString(R.string.phone_explanation_description)
            btnContinue.text = getString(R.string.phone_explanation_positive_button)
            btnSkip.text = getString(R.string.phone_explanation_negative_button)
            animationView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gfx_chat_icon_with_blob))
        }

        // onViewCreated runs each time the view is rebuilt, so this event is sent again on every
        // recreation, not just once per fragment.
        postPurchaseViewModel.trackEvent(TrackingAction.SCREEN_PHONE_NUMBER)

        // Debouncing keeps quick repeat taps from advancing or skipping the flow more than once.
        binding.btnContinue.setOnClickListener(DebounceClickListener {
            postPurchaseViewModel.onNextTapped()
        })
        binding.btnSkip.setOnClickListener(DebounceClickListener {
            postPurchaseViewModel.onSkipTapped()
        })

        (requireActivity() as? BaseActivity)?.let {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first. Other host activities never show the view.
            lifecycleScope.launch {
                binding.animationView.visibility = View.VISIBLE
            }
        }

    }

}
