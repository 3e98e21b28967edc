/*
 * Holds a referral card view that inflates its layout into itself when built and gets its
 * EventTrackingManager from the Hilt view component. A static helper formats a string resource
 * around a number and puts a RoundedBackgroundSpan over that number.
 */
package com.app.tgtg.activities.main.fragments.favorites

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import app.map.items.BaseView

import app.databinding.InviteFriendBaseBinding
import androidx.databinding.DataBindingUtil
import com.app.tgtg.R

import app.ui.RoundedBackgroundSpan
import app.di.FragmentComponent
import dagger.hilt.android.internal.managers.ViewComponentManager

import tracking.EventTrackingManager

class UserReferralCardView(
    context: Context,
    attrs: AttributeSet?
) : BaseView(context, attrs, 0) {

    var binding: InviteFriendBaseBinding

    lateinit var eventTrackingManager: EventTrackingManager

    init {
        // Hilt's view injection, as the order screen's modules get their managers: from the view
        // component of the screen the card is on.
        val component = ViewComponentManager(this, false).generatedComponent() as FragmentComponent
        eventTrackingManager = component.applicationComponent.eventTrackingManagerProvider.get() as EventTrackingManager
        val inflater: LayoutInflater = LayoutInflater.from(context)

        // Passing true attaches the inflated layout to this view. The RecyclerView.LayoutParams
        // (full width, wrapped height) let the card sit in a list.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.discover_user_referral, this, true)
        setLayoutParams(RecyclerView.LayoutParams(-1, -2))
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE_ATTR: Int = 0

        @JvmStatic
        fun buildHighlightedText(
            numberAmount: Int,
            @StringRes text: Int,
            target: UserReferralCardView
        ): SpannableStringBuilder {
            // The resource must take a string, an integer and a string, in that order, because it
            // is formatted with "#", the number and "#".
            val string: String = target.getContext().getString(text)
            // The number is wrapped in "#" markers so that it can be located after formatting
            val spannable: String = String.format(string, "#", numberAmount, "#")
            // For a resource such as "You have %s%d%s coupons" with 3, the formatted text is "You
            // have #3# coupons". Splitting it gives ["You have ", "3", " coupons"], and the first
            // segment containing "3" is "3".
            val highlight: String? = spannable.split("#")
                .firstOrNull { it.contains(numberAmount.toString()) }
            val replaced: String = spannable.replace("#", " ", false).trim().toString()
            val builder: SpannableStringBuilder = SpannableStringBuilder()
            // When no segment contains the number, the builder is returned empty and holds none of
            // the text.
            if (highlight != null) {
                val startIndex: Int = replaced.indexOf(highlight, 0, false)
                builder.append(replaced as CharSequence)
                // In the example, replaced is "You have  3  coupons" and startIndex is 10, so the
                // span covers 9 until 12, which is " 3 ", the number with the spaces that replaced
                // its markers. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                builder.setSpan(
                    RoundedBackgroundSpan(target.getContext(), -4),
                    startIndex - 1,
                    startIndex + 1 + highlight.length,
                    33
                )
            }
            return builder
        }
    }

}
