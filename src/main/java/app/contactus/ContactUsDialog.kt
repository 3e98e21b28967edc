/*
 * A full-screen PopupWindow that shows a confirmation message after a contact or refund step.
 * showForState inflates a new confirmation layout and sizes the popup to the screen. It then fills
 * the title, descriptions and button text for the given RefundState2 and shows the popup at the
 * bottom of the activity's content view. The button gets a DialogButtonClickListener carrying a
 * code from 0 to 5 that matches the branch taken. That listener dismisses the popup only for code
 * 5 or any other code outside 0 to 4, and then runs onDismissAction for every code, so callers set
 * refundAmount and onDismissAction before showing or pressing.
 */
package app.contactus

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.obnedor.injection.ActivityInjector
import com.google.android.gms.internal.measurement.ViewExtensions
import com.app.tgtg.R

/**
 * Built with no content; nothing is inflated or shown until showForState runs.
 */
class ContactUsDialog(
    activity: ActivityInjector
) : PopupWindow() {

    /**
     * The injector is held as a plain Activity and supplies the inflater, strings, window manager
     * and content view used by showForState.
     */
    val activity: Activity = activity

    /**
     * Read by the button listener after each press, whatever the state code; when null, a press
     * does nothing beyond the listener's own dismiss handling.
     */
    var onDismissAction: Runnable? = null

    /**
     * Formatted into the description only for REFUNDED_RES_LIFTED and REFUNDED_MONEY_RETURNED, so
     * it has to be set before showForState runs for those states.
     */
    var refundAmount: Int? = null

    /** The action run after a button press, as the contact form sets it. */
    var onDismissListener: Runnable?
        get() = onDismissAction
        set(value) { onDismissAction = value }

    /** Shows the popup for [state]. */
    fun setState(state: RefundState2) = showForState(state)

    /**
     * Each call inflates a fresh layout and replaces contentView, so views and click listeners
     * from an earlier call are dropped.
     */
    fun showForState(state: RefundState2) {
        val view = LayoutInflater.from(activity).inflate(R.layout.msg_sent_confirm_email, null)
        contentView = view

        // on API 21 the popup height leaves out the status bar
        height = if (Build.VERSION.SDK_INT == 21) {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // getIdentifier returns 0 when there is no such dimen, so the bar then counts as 0 px
            // and the popup takes the full display height; a display 1920 px tall with a 72 px bar
            // gives a height of 1848.
            val rid = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val sbh = if (rid > 0) activity.resources.getDimensionPixelSize(rid) else 0
            size.y - sbh
        } else {
            // Other API levels simply fill the parent height.
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 20f
        // Not focusable, so the popup does not take input focus from the activity window.
        isFocusable = false

        // The listed branches pass codes 0 to 4 in order, and the else branch passes 5; the else
        // branch covers any RefundState2 value not named here.
        when (state) {
            RefundState2.EMAIL_CONFIRMED -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.contact_us_email_confirmed_title)
                view.findViewById<TextView>(R.id.description).setText(R.string.contact_us_email_confirmed_description)
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.contact_us_thanks_for_input_positive_btn)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 0))
            }


            RefundState2.REFUNDED_RES_LIFTED -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                val desc = activity.getString(R.string.auto_refund_confirmation_description_res_lifted_part_1)
                view.findViewById<TextView>(R.id.description).text = String.format(desc, refundAmount)
                // description2 is made visible only in the three refund branches and
                // CONTACT_SUPPORT, and description3 only in CONTACT_SUPPORT.
                view.findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.description2).setText(R.string.auto_refund_confirmation_description_part_2)
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.auto_refund_confirmation_button)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 1))
            }

            RefundState2.REFUNDED_MONEY_RETURNED -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                val desc = activity.getString(R.string.auto_refund_confirmation_description_money_returned_part_1)
                view.findViewById<TextView>(R.id.description).text = String.format(desc, refundAmount)
                view.findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.description2).setText(R.string.auto_refund_confirmation_description_part_2)
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.auto_refund_confirmation_button)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 2))
            }

            RefundState2.REFUNDED_VOUCHER_REINSTATED -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.auto_refund_confirmation_title)
                // No amount is formatted in this branch, so refundAmount is not read for a
                // reinstated voucher.
                view.findViewById<TextView>(R.id.description).setText(R.string.auto_refund_confirmation_description_voucher_reinstated_part_1)
                view.findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.description2).setText(R.string.auto_refund_confirmation_description_part_2)
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.auto_refund_confirmation_button)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 3))
            }

            RefundState2.CONTACT_SUPPORT -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.contact_us_cancelled_order_title)
                view.findViewById<TextView>(R.id.description).setText(R.string.contact_us_cancelled_order_message_part_1)
                view.findViewById<TextView>(R.id.description2).setText(R.string.contact_us_cancelled_order_message_part_2)
                view.findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.description3).setText(R.string.contact_us_cancelled_order_message_part_3)
                view.findViewById<TextView>(R.id.description3).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.contact_us_cancelled_order_btn_see_order_details)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 4))
            }

            // generic thank-you message
            else -> {
                view.findViewById<TextView>(R.id.title).setText(R.string.contact_us_thanks_for_input_title)
                view.findViewById<TextView>(R.id.description).setText(R.string.contact_us_thanks_for_input_description)
                view.findViewById<TextView>(R.id.btnPositive).setText(R.string.contact_us_thanks_for_input_positive_btn)
                ViewExtensions.setOnClick(view.findViewById<View>(R.id.btnPositive), app.contactus.DialogButtonClickListener(this, 5))
            }
        }

        // Set before showAtLocation so the slide animation applies when the popup appears.
        animationStyle = R.style.ContactUsPopupAnimationRightToLeft
        // The activity's content view provides the window token, and the popup sits at the bottom
        // with no x or y offset.
        showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    /**
     * Click listener for the button inside the dialog.
     */
    class DialogButtonClickListener(
        private val dialog: ContactUsDialog,
        private val code: Int
    ) : View.OnClickListener {
        /**
         * Codes 0 to 4 land in empty branches, so those presses leave the popup shown; code 5 or
         * any other value dismisses it before the shared action runs.
         */
        override fun onClick(view: View?) {
            when (code) {
                0 -> {
                }

                1,2,3 -> {
                }

                4 -> {
                }

                else -> {
                    // close the dialog
                    dialog.dismiss()
                }
            }

            // invoke the onDismissAction, in all above cases
            dialog.onDismissAction?.run()
        }
    }
}
