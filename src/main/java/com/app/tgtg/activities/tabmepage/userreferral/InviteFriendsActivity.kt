/*
 * Inflates the screen's binding, registers a back-press callback, and shows the referral coupons
 * in a RecyclerView whose adapter needs the list's width. The coupons and the user's name are read
 * from the view model's user repository, once after the first layout and again each time the view
 * model's country LiveData reports false. The same LiveData also feeds a loading callback through
 * FunctionObserver. onDestroy removes the back callback and dismisses the loading controller.
 */
package com.app.tgtg.activities.tabmepage.userreferral

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.injection.ActivityInjector
import app.common.LoadingController
import app.databinding.InviteFriendsBinding
import app.privacy.BackPressCallback
import app.refund.DialogPositiveAction
import app.userreferral.ui.CouponAdapter
import app.userreferral.ui.FunctionObserver
import app.userreferral.ui.InviteClickListener
import app.userreferral.ui.InviteStateCallback

/**
 * Invite friends: the user's referral vouchers, each with a button that shares its code, and a
 * link to the referral terms. Opened from the me page, discover and favourites ("openedFrom").
 */
class InviteFriendsActivity : ActivityInjector(16) {
    val viewModel: InviteFriendsViewModel by viewModels()
    lateinit var binding: InviteFriendsBinding
    /**
     * Built on first use; onDestroy reads it, so it exists by then at the latest.
     */
    val loadingController: LoadingController by lazy { DialogPositiveAction(8, this).invoke() as LoadingController }
    private val backPressedCallback = BackPressCallback(15, this)
    private val couponAdapter = CouponAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered without a lifecycle owner, so it stays until onDestroy removes it.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.backButton.setOnClickListener(InviteClickListener(this, 0))
        binding.termsButton.setOnClickListener(InviteClickListener(this, 1))
        binding.rvCoupons.layoutManager = LinearLayoutManager(this)
        binding.rvCoupons.adapter = couponAdapter
        // Posted so the list has been measured; before layout its width is 0. A list 1080 px wide
        // gives an itemWidth of 1080f.
        binding.rvCoupons.post {
            couponAdapter.itemWidth = binding.rvCoupons.width.toFloat()
            showCoupons()
        }

        val loadingCallback = InviteStateCallback(this, 0)
        viewModel.country.observe(this, FunctionObserver(0, loadingCallback))
        // Once the impact fetch is done the vouchers are shown as the settings hold them.
        viewModel.country.observe(this) { loading -> if (loading == false) showCoupons() }
        setupContentLayout()
    }

    private fun showCoupons() {
        // The settings are read fresh on each call, so a later call shows whatever the settings
        // hold by then.
        val referral = viewModel.userRepository.getUserSettings().mobileUserReferral
        couponAdapter.userName = viewModel.userRepository.getUser().name ?: ""
        // No referral data gives an empty list, and a missing name gives "".
        couponAdapter.coupons = referral?.userReferralCoupons ?: emptyList()
        // The whole list is replaced, so every row is redrawn.
        couponAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the callback was added without a lifecycle owner.
        backPressedCallback.remove()
        loadingController.dismissLoading()
    }
}
