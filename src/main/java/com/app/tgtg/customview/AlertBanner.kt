package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.StoreBannerBinding
import com.app.tgtg.R

/**
 * The main screen's banner above the bottom navigation (an order to collect, an active voucher):
 * logos, a title, a message line and a detail line, laid out by store_banner.
 */
class AlertBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: StoreBannerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.store_banner, this, true)

    /** The message line under the title, e.g. when the pickup starts. */
    fun setMessage(message: String) {
        binding.titleText.visibility = VISIBLE
        binding.titleText.text = message
    }
}
