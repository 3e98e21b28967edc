package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.AlertBannerBinding
import com.app.tgtg.R

/**
 * The banner above the main screen's tabs (an order to collect, vouchers): an icon, a title, a
 * subtitle and a message line such as the time left to collect; the banners fill its views.
 */
class AlertBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: AlertBannerBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.alert_banner, this, false)
        addView(view)
        binding = AlertBannerBinding.bind(view)
    }

    /** Shows [message] in the message line. */
    fun setMessage(message: String) {
        binding.detailText.text = message
        binding.detailText.visibility = View.VISIBLE
    }
}
