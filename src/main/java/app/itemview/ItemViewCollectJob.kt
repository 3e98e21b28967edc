package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.google.android.gms.internal.measurement.w4_2
import kotlinx.coroutines.flow.collectLatest
import util.ViewUtils

internal suspend fun collectItemViewState(activity: ItemViewActivity) {
    // collectLatest drops work for a state once a newer state arrives.
    activity.mainState.collectLatest { state ->
        val binding = activity.binding
        w4_2.R(binding.ibBackContainer, state.topInset, 0, 13)
        w4_2.R(binding.ibFavoriteContainer, state.topInset, 0, 13)
        w4_2.R(binding.ibShareContainer, state.topInset, 0, 13)
        w4_2.R(binding.tvStoreNameTop, state.topInset, 0, 13)
        // Each state reapplies both insets, so later inset changes update these views.
        ViewUtils.applyBottomInset(binding.btnPositive, state.bottomInset)
        ViewUtils.applyBottomInset(binding.nearByStoresSubView, state.bottomInset)
    }
}
