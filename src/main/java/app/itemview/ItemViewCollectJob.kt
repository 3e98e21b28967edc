/*
 * Collects the activity's main state and, for each emitted state, applies its top inset to the
 * back, favorite, share and store name views. It applies the bottom inset to the bottom bar and
 * the nearby stores module.
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.google.android.gms.internal.measurement.ViewExtensions
import kotlinx.coroutines.flow.collectLatest
import app.util.ViewUtils

internal suspend fun collectItemViewState(activity: ItemViewActivity) {
    // Suspends until the flow completes or the calling coroutine is cancelled; a newer state
    // cancels work still running for the previous one.
    activity.mainState.collectLatest { state ->
        val binding = activity.binding
        // All four top views get the same arguments, so they shift by the same amount for a given
        // inset.
        ViewExtensions.applyInsets(binding.backButton, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.favoriteIcon, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.shareIcon, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.storeNameText, state.topInset, 0, 13)
        ViewUtils.bindContent(binding.bottomBarLayout, state.bottomInset)
        ViewUtils.bindContent(binding.nearbyStoresModule, state.bottomInset)
    }
}
