package flows

import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import kotlinx.coroutines.flow.FlowCollector
import purchaseflow.PostPurchaseStep

/**
 * Flow collector that hands what a screen's view model emits to the screen; [kind] names the
 * screen: 4 is the post-purchase flow, whose steps go to PostPurchaseActivity.onStateChanged.
 */
class ActivityFlowCollector(private val kind: Int, private val target: Any) : FlowCollector<PostPurchaseStep> {
    override suspend fun emit(value: PostPurchaseStep) {
        when (kind) {
            4 -> PostPurchaseActivity.onStateChanged(target as PostPurchaseActivity, value)
        }
    }
}
