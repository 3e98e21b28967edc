/*
 * Turns an item callback into a favorite toggle: each Item passed in starts a
 * ChangeFavoriteCoroutine in the view model's scope.
 */
package discover.browse

import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.item.response.Item
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BrowseBucketFavoriteRef(val receiver: Any) : Function1<Item, Unit> {
    override operator fun invoke(p0: Item): Unit {
        // The receiver is stored as Any and cast here, so any receiver other than this activity
        // throws ClassCastException.
        val activity = receiver as BrowseBucketActivity
        val model = activity.viewModel()
        model.viewModelScope.launch(block = ChangeFavoriteCoroutine(model, p0))
    }
}
