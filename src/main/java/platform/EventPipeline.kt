package platform

import app.region.AnalyticsCore
import kotlinx.coroutines.channels.Channel

/**
 * A destination's event pipeline: its write queue ([channel], EVENT and FLUSH messages) is drained
 * by [PipelineEventTask] into the client's Amplitude pipeline ([store]: events written to the
 * client's storage and uploaded in batches), which [PipelineDispatchTask] starts.
 */
class EventPipeline(val core: AnalyticsCore) {
    /** Set before the two tasks are launched; the store is started only while it holds. */
    var running = false

    val channel: Channel<PipelineMessage> = Channel(Channel.UNLIMITED)

    val store = com.amplitude.core.platform.EventPipeline(core)
}
