package postpurchase

import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel

internal suspend fun processPendingCoroutine(
    model: PostPurchaseViewModel,
    autoPost: Boolean
) {
    // With isManufacture set, END is emitted and steps stay queued; otherwise steps are emitted
    // oldest first, one per call.
    when {
        model.isManufacture -> model.mutableEvents.emit(PostPurchaseEvent.END)
        model.steps.isNotEmpty() -> {
            val event = model.steps.removeAt(0)
            event.autoPost = autoPost
            model.mutableEvents.emit(event)
        }
        else -> model.mutableEvents.emit(PostPurchaseEvent.END)
    }
}
