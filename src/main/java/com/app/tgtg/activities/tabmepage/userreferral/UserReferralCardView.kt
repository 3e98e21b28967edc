/*
 * Builds a referral card that inflates its layout into itself and shows two highlighted texts: how
 * many unused vouchers are left, and how long is left to share them, in days or hours. setCardData
 * picks the string resources, and highlightVoucherText in the companion turns each one into styled
 * text. It formats the string with "#" markers around the number, strips the markers and puts a
 * rounded background span over the number. Clicks reach the host only after a handler is passed to
 * setOnUserReferralCardClicked.
 */
package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import app.databinding.OptInBinding
import app.ui.RoundedBackgroundSpan
import com.app.tgtg.model.remote.user.response.UserReferralResponse

class UserReferralCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_FLAGS) {

    private val binding: OptInBinding
    var onUserReferralCardClicked: (() -> Unit)? = null

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding below
     * is bound to that inflated child view.
     */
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

    @JvmName("onUserReferralCardClicked")
    fun setOnUserReferralCardClicked(listener: () -> Unit) {
        onUserReferralCardClicked = listener
        // The listener reads the property each time it is clicked, so assigning
        // onUserReferralCardClicked again later takes effect without registering again.
        setOnClickListener { onUserReferralCardClicked?.invoke() }
    }

    /**
     * Shows the vouchers left to share and the time left to share them: days while more than a
     * day is left, else hours.
     */
    fun setCardData(referral: UserReferralResponse, daysUntil: Int, hoursUntil: Int) {
        (binding.user as TextView).text = highlightVoucherText(
            referral.userReferralUnusedCoupons, R.string.user_referral_me_card_vouchers, this
        )
        (binding.os as TextView).text = when {
            // daysUntil 3 uses the plural days text and daysUntil 1 the singular day text. With
            // daysUntil 0 and hoursUntil 5 the plural hours text is used, and any hoursUntil of 1
            // or less falls to the singular hour text.
            daysUntil > 1 -> highlightVoucherText(daysUntil, R.string.user_referral_discover_favorites_card_header_days, this)
            daysUntil == 1 -> highlightVoucherText(daysUntil, R.string.user_referral_discover_favorites_card_header_day, this)
            hoursUntil > 1 -> highlightVoucherText(hoursUntil, R.string.user_referral_discover_favorites_card_header_hours, this)
            else -> highlightVoucherText(hoursUntil, R.string.user_referral_discover_favorites_card_header_hour, this)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        fun highlightVoucherText(
            vouchers: Int,
            format: Int,
            view: UserReferralCardView
        ): SpannableStringBuilder {

            // The three format arguments put "#" before and after the number, so a resource could
            // come out as "Share #3# vouchers".
            val textDescription =
                view.context.getString(format).format(
                    "#",
                    vouchers,
                    "#"
                )
            // Splitting "Share #3# vouchers" on "#" gives "Share ", "3" and " vouchers", and the
            // first piece that contains "3" is kept.
            val jumpToIdx = textDescription.split("#").firstOrNull {
                it.contains(
                    vouchers.toString()
                )
            }
            // "Share #3# vouchers" becomes "Share  3  vouchers".
            val cleanText = textDescription.replace("#", " ").trim()
            return SpannableStringBuilder().apply {
                // If no piece contains the number, nothing is appended and the result is empty.
                jumpToIdx?.let {
                    // For "Share  3  vouchers", indexOf is 7 and length is 8. After the leading
                    // space the builder holds the number at 8, so a span from 7 to 10 covers " 3
                    // ", the number with one space on each side.
                    val indexOf = cleanText.indexOf(it)
                    val length = indexOf + it.length
                    append(" ")
                    append(cleanText)
                    setSpan(
                        RoundedBackgroundSpan(view.context, -6),
                        indexOf, length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
