/*
 * Shows the voucher from the launch arguments (its name, short description and logo). The continue
 * button and back both go through the back-press dispatcher, so the callback registered in
 * onCreate handles both in the same way.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.privacy.BackPressCallback
import com.app.tgtg.R
import helpers.ImageLoader

/**
 * Confirms that a friend's referral voucher was added; continuing leaves the screen (to Discover
 * when it is part of the first start).
 */
class VoucherClaimedActivity : ActivityInjector(12) {
    val viewModel: VoucherClaimedViewModel by viewModels()
    private val backPressedCallback = BackPressCallback(10, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voucher_claimed_view)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // The voucher may be null; the text fields then show empty strings.
        val voucher = viewModel.voucher
        findViewById<TextView>(R.id.tvVoucherName).text = voucher?.name.orEmpty()
        findViewById<TextView>(R.id.tvVoucherDescription).text = voucher?.shortDescription.orEmpty()
        ImageLoader.loadImage(voucher?.logo, findViewById<ImageView>(R.id.ivVoucherLogo))
        // Continue is routed through the dispatcher, so it does exactly what back does.
        findViewById<Button>(R.id.btnContinue).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setupContentLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added in onCreate and is removed here.
        backPressedCallback.remove()
    }
}
