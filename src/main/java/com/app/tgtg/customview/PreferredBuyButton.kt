/*
 * Renders a preferred-payment buy button from the prefered_payment_buy_btn layout. The constructor
 * inflates the layout as a child and collects its background layout, logo, helper text and label
 * text into a PaymentErrorBinding, failing with a NullPointerException if any of them is missing.
 * bindPaymentType then picks a background state drawable, logo and helper text by the payment
 * type's ordinal, attaches the click listener and makes the button visible. It must run after
 * construction, and each call overwrites only what the matching branch sets.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.FragmentClickListener
import paymentviews.PaymentErrorBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentType
import androidx.viewbinding.ViewBindings
import androidx.appcompat.content.res.AppCompatResources

class PreferredBuyButton: LinearLayout {

    @JvmField
    val binding: PaymentErrorBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // attachToRoot is false so the inflated root is added once, explicitly, as this
        // LinearLayout's child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.prefered_payment_buy_btn, this, false)
        addView(view)
        val backgroundLayout = ViewBindings.findChildViewById<View>(view, R.id.background) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.background))
        val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
        val prefHelperText = ViewBindings.findChildViewById<View>(view, R.id.prefHelperText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefHelperText))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
        // same root is passed to the binding in two argument positions.
        val rootLayout = view as ConstraintLayout
        val text = ViewBindings.findChildViewById<View>(view, R.id.text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        // 12 selects this layout's binding kind
        binding = PaymentErrorBinding(rootLayout, backgroundLayout, logo, prefHelperText, rootLayout, text, 12)
    }

    /**
     * Sets the background, logo and helper copy for the given type, then wires the listener and
     * shows the button. The branches cover ordinals 0, 2, 7 to 11 and 13 to 15. Any other ordinal,
     * such as 1, 3 to 6 or 12, falls to the empty else and keeps whatever background, logo and
     * text the view already shows, yet still gets the listener and becomes visible.
     */
    fun bindPaymentType(type: PaymentType, listener: FragmentClickListener) {
        // Branches are keyed by the PaymentType ordinal
        when (type.ordinal) {
            // Reordering or inserting PaymentType constants shifts ordinals and sends types to
            // different branches, since matching is by position rather than by constant.
            0 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_paypal_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.paypal_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_short)
            }
            // The helper strings split the branches: ordinals 0, 7, 9 and 13 use the short text,
            // while 8, 10, 11, 14 and 15 use the long one.
            9 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_vipps_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.vipps_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_short)
            }
            // Ordinals 10, 11 and 13 share the pref_black_states background and differ only in
            // logo and, for 13, in helper text length.
            10 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_black_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.twint_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_long)
            }
            11 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_black_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.mbway_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_long)
            }
            // This is the only branch that changes visibility: it shows the regular-state text and
            // hides the helper text without setting any helper string. No other branch resets
            // these two visibilities, so a later call with a different type keeps the helper text
            // invisible.
            2 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_ideal_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ideal_btn_icon)
                )
                (regularStateText as TextView).visibility = View.VISIBLE
                (prefHelperText as TextView).visibility = View.INVISIBLE
            }
            7 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_bankcontact_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.bank_contact_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_short)
            }
            8 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_bankcontact_card_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.bancontact_card_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_long)
            }
            13 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_black_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.blik_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_short)
            }
            15 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_satispay_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.satispay_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_long)
            }
            14 -> with(binding) {
                (layout as ConstraintLayout).background =
                    AppCompatResources.getDrawable(context, R.drawable.pref_venmo_states)
                (logo as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.venmo_btn_icon)
                )
                (prefHelperText as TextView).text = context.getText(R.string.checkout_preferred_helper_text_long)
            }
            else -> {
            }
        }
        (binding.layout as ConstraintLayout).setOnClickListener(listener)
        // Runs for every ordinal, including unmatched ones, after the listener is set on the
        // binding's layout; both this view and the binding's prefBuyBtn are made visible.
        visibility = View.VISIBLE
        (binding.prefBuyBtn as ConstraintLayout).visibility = View.VISIBLE
    }
}
