/*
 * Collects the activity's inset flow and applies each state as list padding. collectLatest cancels
 * an unfinished handler when a newer state arrives.
 */
package discover.browse

import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveInsetsCoroutine(val activity: BrowseBucketActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.insetsFlow.collectLatest(BrowseBucketCollectCoroutine(activity))
    }
}
