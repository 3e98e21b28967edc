package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.google.android.gms.internal.measurement.ViewExtensions
import kotlinx.coroutines.flow.collectLatest
import app.util.ViewUtils

internal suspend fun collectItemViewState(activity: ItemViewActivity) {
    // collectLatest drops work for a state once a newer state arrives.
    activity.mainState.collectLatest { state ->
        val binding = activity.binding
        ViewExtensions.applyInsets(binding.ibBackContainer, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.ibFavoriteContainer, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.ibShareContainer, state.topInset, 0, 13)
        ViewExtensions.applyInsets(binding.tvStoreNameTop, state.topInset, 0, 13)
        // Each state reapplies both insets, so later inset changes update these views.
        ViewUtils.bindContent(binding.btnPositive, state.bottomInset)
        ViewUtils.bindContent(binding.nearByStoresSubView, state.bottomInset)
    }
}
