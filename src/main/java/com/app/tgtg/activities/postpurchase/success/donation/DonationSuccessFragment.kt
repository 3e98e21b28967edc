package com.app.tgtg.activities.postpurchase.success.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.google.android.gms.internal.measurement.ViewExtensions
import app.hilt.HiltFragment
import ui.WindowUtils
import viewbinding.PostDonationSuccessViewBinding

class DonationSuccessFragment : HiltFragment(11) {

    private var binding: PostDonationSuccessViewBinding? = null

    private val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set when the view is created and never restored by this fragment, so the color stays
        // after leaving it.
        WindowUtils.setStatusBarColor(requireActivity().window, requireActivity(), R.color.primary_30)

        // Inflated with no parent, so layout params from the root XML element are not applied.
        val view = layoutInflater.inflate(R.layout.post_donation_success_view, null, false)

        binding = PostDonationSuccessViewBinding.bind(view)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewExtensions.setOnSafeClickListener(binding!!.btnContinue) {
            postPurchaseViewModel.onNextTapped()
        }

        binding!!.animation.d()
    }

}
