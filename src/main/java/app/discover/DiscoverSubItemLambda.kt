/*
 * DiscoverSubItemLambda is a two-argument callable, and its caseIndex picks one of two tap
 * reactions inside discover bucket rows. Case 0 takes a tapped item view and its adapter. For
 * store or item views holding a BasicItem, it passes the item id, an openedFrom label and the
 * adapter's display and filler types to q_2.H together with the fragment's activity. Any other
 * index takes store information and its list adapter and shows a StorePreviewBottomSheet whose
 * arguments are built from those values. The fragment supplies only the activity or the parent
 * fragment manager.
 */
package app.discover

import app.discover2.BaseItemView
import app.discover2.StoreListAdapter
import app.discover2.StoreView
import app.discover2.StoreAdapter as SubItemAdapter
import app.storeview.adapter.StorePreviewBottomSheet
import androidx.core.os.bundleOf
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.braintreepayments.api.q_2
import app.ui3.ItemView
import kotlin.Pair

/**
 * Both arguments are untyped and cast per case, so a mismatched pair throws ClassCastException.
 */
class DiscoverSubItemLambda(val fragment: DiscoverFragment, val caseIndex: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val baseItemView = p1 as BaseItemView
                val subItemAdapter = p2 as SubItemAdapter
                // Taps on other view types, or on views whose item is not a BasicItem, are
                // ignored.
                if ((baseItemView is StoreView || baseItemView is ItemView) && baseItemView.item is BasicItem) {
                    val displayType = subItemAdapter.displayType
                    val fillerType = subItemAdapter.fillerType
                    val basicItem = baseItemView.item as BasicItem
                    // Only MANUFACTURER items get the "MANUFACTURER" label; every other item type
                    // gets "DISCOVER".
                    val openedFrom = if (basicItem.itemType == ItemType.MANUFACTURER) "MANUFACTURER" else "DISCOVER"
                    val activity = fragment.requireActivity()
                    val information = basicItem.information
                    val itemId = information.itemId
                    // Only the activity, itemId, openedFrom, displayType and fillerType change per
                    // tap; the other arguments are constants.
                    q_2.H(activity, itemId, null, openedFrom, displayType, false, false, false, "Screen_Discover", fillerType, null)
                }
            }
            else -> {
                val information = p1 as StoreInformation
                val storeListAdapter = p2 as StoreListAdapter
                // The list adapter's title and subtitle are passed on as the displayType and
                // fillerType arguments.
                val displayType = storeListAdapter.title
                val fillerType = storeListAdapter.subtitle
                val storeId = information.store_id
                // A store without an id opens no preview.
                if (storeId != null) {
                    val storePreviewBottomSheet = StorePreviewBottomSheet()
                    val pairArray = arrayOf<Pair<String, Any?>>(
                        Pair("displayType", displayType),
                        Pair("storeId", storeId),
                        Pair("openedFrom", "Screen_Discover"),
                        Pair("fillerType", fillerType)
                    )
                    // The arguments are set before show so the sheet has them when it is created.
                    // Its keys must match the ones StorePreviewBottomSheet reads.
                    storePreviewBottomSheet.setArguments(bundleOf(*pairArray))
                    // The tag lets the fragment manager find this sheet later by name.
                    storePreviewBottomSheet.show(fragment.parentFragmentManager, "StorePreviewFragment")
                }
            }
        }
    }
}
