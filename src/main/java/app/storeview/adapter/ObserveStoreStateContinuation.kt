/*
 * Watches the activity's main state and reapplies system-bar insets to the screen: the top inset
 * goes to the back-button container and the toolbar, and the bottom inset goes to the item list.
 * collectLatest drops an unfinished block when a newer state arrives. invoke stays suspended until
 * the flow ends or the scope is cancelled.
 */
package app.storeview.adapter

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.google.android.gms.internal.measurement.ViewExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveStoreStateContinuation(
    private val activity: StoreViewActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Keep the toolbar and the list clear of the system bars on every state change
        activity.mainState.collectLatest { state ->
            val ibBackContainer = activity.binding.ibBackContainer as LinearLayout
            ViewExtensions.applyInsets(ibBackContainer, state.topInset, 0, 13)
            val storeViewToolbar = activity.binding.storeViewToolbar as ConstraintLayout
            ViewExtensions.applyInsets(storeViewToolbar, state.topInset, 0, 13)
            val rvItemList = activity.binding.rvItemList as RecyclerView
            ViewExtensions.applyInsets(rvItemList, 0, state.bottomInset, 7)
        }
    }
}
