package platform

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The pipeline's uploader, launched on the client's pipeline dispatcher: starts the store (its
 * writer into the client's storage and its batch uploader) while the pipeline is running.
 * [completion] is the continuation the compiled lambda took; the coroutine that runs the task
 * brings its own.
 */
class PipelineDispatchTask(private val pipeline: EventPipeline, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pipeline.running) {
            pipeline.store.start()
        }
    }
}
