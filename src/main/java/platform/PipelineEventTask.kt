package platform

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The pipeline's writer, launched on the client's event dispatcher: hands each queued event to
 * the store and passes a FLUSH on to it. [completion] is the continuation the compiled lambda
 * took; the coroutine that runs the task brings its own.
 */
class PipelineEventTask(private val pipeline: EventPipeline, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (message in pipeline.channel) {
            val event = message.event
            if (message.type == PipelineMessageType.FLUSH || event == null) {
                pipeline.store.flush()
            } else {
                pipeline.store.put(event)
            }
        }
    }
}
