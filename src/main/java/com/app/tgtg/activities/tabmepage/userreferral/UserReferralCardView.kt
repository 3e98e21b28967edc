package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import app.databinding.OptInBinding
import app.ui.RoundedBackgroundSpan

class UserReferralCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_FLAGS) {

    private val binding: OptInBinding
    var onUserReferralCardClicked: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.user_referral_card_view,
                this,
                false
            )
        addView(view)
        binding = OptInBinding.bind(view)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        fun highlightVoucherText(
            vouchers: Int,
            format: Int,
            view: UserReferralCardView
        ): SpannableStringBuilder {

            val textDescription =
                view.context.getString(format).format(
                    "#",
                    vouchers,
                    "#"
                )
            val jumpToIdx = textDescription.split("#").firstOrNull {
                it.contains(
                    vouchers.toString()
                )
            }
            val cleanText = textDescription.replace("#", " ").trim()
            return SpannableStringBuilder().apply {
                jumpToIdx?.let {
                    val indexOf = cleanText.indexOf(it)
                    val length = indexOf + it.length
                    append(" ")
                    append(cleanText)
                    setSpan(
                        RoundedBackgroundSpan(view.context, paddingHorizontal = -6),
                        indexOf, length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
