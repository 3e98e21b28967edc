package com.app.tgtg.activities.orderview

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.data.IconBinding
import app.databinding.AbstractOrderViewBinding
import app.databinding.OrderViewBinding
import app.order.state.OrderOverviewModule

// The order screen's views under the names its code reads them by; the generated bindings name
// them by their ids.

val AbstractOrderViewBinding.orderRoot: CoordinatorLayout
    get() = rootLayout

/** The content below the toolbar (the modules list), which animates its layout changes. */
val AbstractOrderViewBinding.contentContainer: LinearLayout
    get() = rlLayout

val AbstractOrderViewBinding.orderContainer: LinearLayout
    get() = rlLayout

val AbstractOrderViewBinding.infoTooltip: LinearLayout
    get() = tooltip

/**
 * The screen's binding as its bottom-sheet code holds it: the header fade hands it on to the
 * redeem step (RevealAnimationConsumer kind 1), which reaches the sheet's views through it.
 */
val AbstractOrderViewBinding.bottomSheet: AbstractOrderViewBinding
    get() = this

val AbstractOrderViewBinding.bottomSheetContainer: CoordinatorLayout
    get() = orderBottomSheet.root

val AbstractOrderViewBinding.headerContainer: RelativeLayout
    get() = orderBottomSheet.headerLayout

/** The overview module, which the collection countdown animates when the pickup window opens. */
fun OrderActivity.getDialogContainer(): OrderOverviewModule = dialogContainerBinding

val IconBinding.tvToolbarTitle: TextView
    get() = textView as TextView

val IconBinding.ivToolbarBack: View
    get() = imageView as View

val IconBinding.toolbarTitle: TextView
    get() = textView as TextView

/**
 * The redeem screen's order number (ViewActionLambda 25 reads it as the sheet's "contact info"
 * input): it shows the last four characters, and a tap shows the whole number.
 */
val AbstractOrderViewBinding.contactInfo: OrderViewBinding
    get() = orderBottomSheet

val OrderViewBinding.input: TextView
    get() = bigOrderIdRedeem
