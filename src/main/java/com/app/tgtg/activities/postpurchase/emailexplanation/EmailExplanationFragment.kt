package com.app.tgtg.activities.postpurchase.emailexplanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.activities.base.BaseActivity
import app.consent.state.CoroutineUtils
import app.databinding.OptInBinding
import app.emailcode.ui.LottieAnimationObserver
import app.hilt.HiltFragment
import app.listeners.ClickListener
import app.postpurchase.emailexplanation.EmailExplanationClickListener
import app.postpurchase.emailexplanation.EmailExplanationCollector
import androidx.lifecycle.lifecycleScope

class EmailExplanationFragment : HiltFragment(7) {

    private val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()

    /**
     * Only valid between onCreateView and onDestroyView; it is nulled there so the old view is not
     * retained.
     */
    private var binding: OptInBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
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
        val b = binding!!
        val optInBinding = b
        with(optInBinding) {
            title.text = getString(R.string.email_order_opt_in_title)
            description.text = getString(R.string.email_order_opt_in_description)
            yesButton.text = getString(R.string.email_order_opt_in_btn_yes)
            noButton.text = getString(R.string.email_order_opt_in_btn_no)
        }

        // Loads the animation asset asynchronously; the observer applies it to this binding once
        // parsing finishes.
        LottieCompositionFactory.fromAsset(
            requireContext(),
            "letter_blob.json",
        ).addListener(LottieAnimationObserver(2, optInBinding))

        with(optInBinding) {
            // Index 0 and 1 select the yes and no behaviour inside the shared listener type.
            yesButton.setOnClickListener(ClickListener(EmailExplanationClickListener(this@EmailExplanationFragment, 0)))
            noButton.setOnClickListener(ClickListener(EmailExplanationClickListener(this@EmailExplanationFragment, 1)))
        }

        val activity = requireActivity()
        (activity as? BaseActivity?)?.let {
            // Tied to this fragment's lifecycle scope, so collection stops when the fragment is
            // destroyed.
            CoroutineUtils.launch(
                this.lifecycleScope,
                EmailExplanationCollector(
                    it,
                    this,
                    null,
                ),
            )
        }
    }
}
