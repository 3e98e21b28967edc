/*
 * Sends analytics events from a plugin into a pipeline fed by a channel. setup must run first: it
 * sets the core on the timeline, starts the pipeline with two coroutines on separate dispatchers,
 * builds the identify interceptor over the core's intercept storage, and adds an
 * IdentifyForwardPlugin to the timeline. track drops events that have neither id, then passes the
 * rest through the interceptor on the event dispatcher and queues whatever comes back.
 * enqueuePipeline skips the interceptor, and flush drains the interceptor before it queues a flush
 * marker.
 */
package app.analytics.plugin

import app.cache.sync.CacheSyncWorker
import app.region.AnalyticsCore
import app.region.eventDispatcher
import app.region.pipelineDispatcher
import app.region.scope
import com.google.android.gms.internal.measurement.k3_2
import events.CacheEntry
import events.eventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.EventPipeline
import platform.EventSinkPlugin
import platform.PipelineDispatchTask
import platform.PipelineEventTask
import platform.PipelineMessage
import platform.PipelineMessageType

class AnalyticsClient : EventSinkPlugin() {
    /**
     * Both lateinit fields are assigned only in setup, so calling track, enqueuePipeline or flush
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var pipeline: EventPipeline
    private lateinit var identifyInterceptor: CacheSyncWorker

    override fun setup(amplitude: AnalyticsCore) {
        k3_2.Q(this, amplitude)

        timeline.apply {
            core = amplitude
        }

        pipeline = EventPipeline(amplitude).also {
            it.running = true
            // start the pipeline's two worker coroutines
            it.core.scope.launch(it.core.eventDispatcher, block = PipelineEventTask(it, null) as suspend CoroutineScope.() -> Unit)
            it.core.scope.launch(it.core.pipelineDispatcher, block = PipelineDispatchTask(it, null) as suspend CoroutineScope.() -> Unit)
        }

        identifyInterceptor = CacheSyncWorker(amplitude.identifyInterceptStorage, amplitude, amplitude.logger, amplitude.configuration, this)

        val plugin = IdentifyForwardPlugin()
        plugin.setAmplitude(core())
        timeline.add(plugin)
    }

    fun track(event: CacheEntry) {
        // An event is dropped only when both ids are null; an event with a null userId but a set
        // deviceId still goes on.
        if (event.userId == null && event.deviceId == null) {
            this.core().logger.warn("${event.eventType()}Event is invalid for missing information like userId and deviceId. Dropping event: ")

        } else {
            core().run {
                scope.launch(core().eventDispatcher) {
                    // When intercept returns null, nothing is queued.
                    identifyInterceptor.intercept(event)?.apply {
                        pipeline.channel.trySend(PipelineMessage(PipelineMessageType.EVENT, this))
                    }
                }
            }
        }
    }

    /** Queues an event straight into the pipeline (the identify interceptor's merged identifies). */
    fun enqueuePipeline(event: CacheEntry) {
        pipeline.channel.trySend(PipelineMessage(PipelineMessageType.EVENT, event))
    }

    suspend fun flush() {
        // Draining first means that anything the interceptor sends to the channel during this call
        // is queued ahead of the FLUSH marker.
        identifyInterceptor.flushIntercepted()
        pipeline.channel.trySend(PipelineMessage(PipelineMessageType.FLUSH, null))
    }
}
