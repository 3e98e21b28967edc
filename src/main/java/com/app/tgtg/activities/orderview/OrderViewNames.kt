package com.app.tgtg.activities.orderview

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.data.IconBinding
import app.databinding.AbstractOrderViewBinding
import app.databinding.OrderViewBinding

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

val AbstractOrderViewBinding.bottomSheet: OrderViewBinding
    get() = orderBottomSheet

val OrderViewBinding.bottomSheetContainer: CoordinatorLayout
    get() = root

val OrderViewBinding.headerContainer: RelativeLayout
    get() = headerLayout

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
