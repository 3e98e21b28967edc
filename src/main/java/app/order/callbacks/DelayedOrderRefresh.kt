/*
 * Waits three seconds inside the calling coroutine, then asks the order activity to show its
 * loyalty card dialog.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedOrderRefresh(
    private val activity: OrderActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(3000L)
        OrderActivity.showLoyaltyCardDialog(activity)
    }
}
