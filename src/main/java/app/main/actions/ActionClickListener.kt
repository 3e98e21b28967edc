/*
 * Handles two unrelated button clicks, chosen by kind. It casts the four untyped arguments to the
 * types each branch expects, so a kind paired with the wrong arguments throws ClassCastException.
 * Kind 0 writes the flags it shares with DialogDismissListener, closes the dialog, tracks
 * complete_now and opens DemographicsActivity. Any other kind tracks the order id and passes the
 * activity, url and button text on.
 */
package app.main.actions

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutBottomSheetDialog
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import kotlin.jvm.internal.Ref
import tracking.EventParam
import tracking.TrackingAction

/**
 * Shared click listener.
 * [kind] 0 = "complete now" button of the complete-profile dialog,
 * other values = track-parcel button of ManufacturerOrderActivity.
 */
class ActionClickListener(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val fourthArg: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) = when (kind) {
        0 -> {
            val isRefused = firstArg as Ref.BooleanRef
            val buttonClicked = secondArg as Ref.BooleanRef
            val dialog = thirdArg as CheckoutBottomSheetDialog
            val activity = fourthArg as MainActivity

            // Both flags are written before dismiss so DialogDismissListener reads the new values:
            // isRefused false skips submitDemographicsUpdate, and buttonClicked true skips the
            // dismiss event.
            isRefused.element = false
            buttonClicked.element = true
            dialog.dismiss()
            val viewModel = activity.getViewModel()
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_COMPLETE_PROFILE,
                mapOf(
                    EventParam.ACTION to "complete_now",
                )
            )
            activity.startActivity(Intent(activity, DemographicsActivity::class.java))
            // The enter animation slides the new screen up from the bottom while the current
            // screen stays in place.
            activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            Unit
        }
        else -> {
            // The argument order differs from kind 0: activity comes first, then order, url and
            // button text.
            val activity = firstArg as ManufacturerOrderActivity
            val order = secondArg as Order
            val url = thirdArg as String
            val buttonText = fourthArg as String

            val viewModel = activity.viewModel
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_TRACK_PARCEL,
                mapOf(
                    EventParam.ORDER_ID to order.orderId,
                )
            )
            com.braintreepayments.api.q_2.O(
                activity,
                "faqItemManufacturer",
                url,
                R.string.item_view_description_tab_text,
                true,
                buttonText,
            )
            Unit
        }
    }
}
