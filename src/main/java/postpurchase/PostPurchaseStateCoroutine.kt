/*
 * Collects the view model's events into a kind-4 ActivityFlowCollector bound to the activity,
 * suspending while it collects.
 */
package postpurchase

import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import flows.ActivityFlowCollector

suspend fun postPurchaseStateCoroutine(activity: PostPurchaseActivity) {
    activity.viewModel.events.collect(
        ActivityFlowCollector(
            4,
            activity
        )
    )
}
