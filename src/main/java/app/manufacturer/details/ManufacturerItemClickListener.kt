/*
 * Handles one of three actions on the manufacturer item detail page, chosen by the action code
 * given at construction. Code 0 runs the back-press path. Code 1 shares the item's delivery URL as
 * plain text through a chooser. Any other code runs the checkout path: a need-to-know tracking
 * event is recorded unless the user entered from "donation", then prepareCheckout runs and a
 * checkout dialog is shown with the tag "CHECKOUT".
 */
package app.manufacturer.details

import analytics.AnalyticsInitializer
import android.content.Intent
import android.view.View
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.PackagingOptions
import pn.g0_2
import app.ui.TimeUtil
import tracking.EventParam
import tracking.TrackingAction
import vm.s0_2

/**
 * Click handler for back, share, and buy actions in manufacturer item detail page.
 */
class ManufacturerItemClickListener(
    private val activity: ManufacturerItemDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.viewModel.loading.l(false)
                activity.onBackPressedDispatcher.d()
            }
            1 -> {
                val item = activity.viewModel.item.d()
                // With no loaded item, a share click does nothing.
                if (item != null) {
                    g0_2.V(48)
                    g0_2.V(10)
                    // For example, itemId "42" gives ".../item/42/delivery".
                    val url = "https://share.foodshare.example/item/${item.information.itemId}/delivery"
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, url)
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, ""))
                }
            }
            else -> {
                // Cleared on every checkout click, before the donation check, so it is reset on
                // both paths.
                activity.viewModel.needToKnowPending = false
                // The literal is on the left, so a null "enter_from" value counts as not
                // "donation" and tracking still runs.
                if ("donation" != activity.viewModel.savedStateHandle.b<String>("enter_from")) {
                    val list = mutableListOf<String>()
                    val item = activity.viewModel.item.d()
                    item?.let {
                        if (it.store?.weCare != null) {
                            // weCare true adds "Allergens", false adds "Surprise", and null adds
                            // nothing.
                            list.add(if (it.store.weCare) "Allergens" else "Surprise")
                        }
                        it.information?.packagingOption?.let { option ->
                            when (option) {
                                // Packaging options not listed here add no entry.
                                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> list.add("Bag_Fee")
                                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> list.add("Bag_Fee_Mandated")
                                PackagingOptions.MUST_BRING_PACKAGING -> list.add("Container_Required")
                                else -> {}
                            }
                        }
                        // Requires both a pickup interval and a start time that lies in the
                        // future.
                        if (it.pickupInterval != null && TimeUtil.isInFuture(it.pickupInterval.intervalStart)) {
                            list.add("Future_Item")
                        }
                    }
                    // For example, weCare true, MUST_BRING_PACKAGING and a future pickup send
                    // ["Allergens", "Container_Required", "Future_Item"]; a null item sends an
                    // empty list.
                    activity.viewModel.trackEvent(
                        TrackingAction.SCREEN_NEED_TO_KNOW,
                        s0_2.g(
                            EventParam.SOURCE to "Pre_Purchase_Popup",
                            EventParam.KNOW_TYPE to list,
                            EventParam.ITEM_TYPE to activity.viewModel.item.d()?.itemTypeForTrackingValue()
                        )
                    )
                }
                activity.prepareCheckout()
                val item = activity.viewModel.item.d()
                // Requires a loaded item: item!! throws NullPointerException when d() returns
                // null, unlike the share branch, which skips that case.
                AnalyticsInitializer.newCheckoutDialog(
                    item!!, activity.viewModel.savedStateHandle.b<String>("enter_from"), "adyencheckout://com.app.tgtg.manufacture", null
                ).show(activity.supportFragmentManager, "CHECKOUT")
            }
        }
    }
}
