/*
 * Emits the next post-purchase step. It emits END when isManufacture() holds or no steps remain.
 * Otherwise it removes the first queued step, sets its shouldPrompt to autoPost and emits it.
 */
package postpurchase

import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import purchaseflow.PostPurchaseStep

internal suspend fun processPendingCoroutine(
    model: PostPurchaseViewModel,
    autoPost: Boolean
) {
    when {
        model.isManufacture() -> model.mutableEvents.emit(PostPurchaseStep.END)
        model.steps.isNotEmpty() -> {
            val event = model.steps.removeAt(0)
            event.shouldPrompt = autoPost
            model.mutableEvents.emit(event)
        }
        else -> model.mutableEvents.emit(PostPurchaseStep.END)
    }
}
