package app.cache.sync

import app.analytics.plugin.AnalyticsClient
import app.region.AnalyticsCore
import com.amplitude.common.Logger
import com.amplitude.core.Configuration
import com.amplitude.core.Constants
import com.amplitude.core.Storage
import com.amplitude.core.events.IdentifyOperation
import com.amplitude.core.platform.intercept.IdentifyInterceptStorageHandler
import events.CacheEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The identify interceptor of AnalyticsClient (the app's copy of Amplitude's IdentifyInterceptor):
 * identify events that only set user properties are held in [storage] and sent later as one
 * merged identify (after the configured batch interval, before any other event, or on flush);
 * a change of user or device id sends the held ones first.
 */
class CacheSyncWorker(
    private val storage: Storage,
    private val amplitude: AnalyticsCore,
    private val logger: Logger,
    private val configuration: Configuration,
    private val plugin: AnalyticsClient,
) {
    private val transferScheduled = AtomicBoolean(false)
    private var userId: String? = null
    private var deviceId: String? = null
    private val identifySet = AtomicBoolean(false)

    private val storageHandler: IdentifyInterceptStorageHandler? =
        IdentifyInterceptStorageHandler.getIdentifyInterceptStorageHandler(storage, logger, amplitude)

    /** The event to queue, or null when it was held back. */
    suspend fun intercept(event: CacheEntry): CacheEntry? {
        val handler = storageHandler ?: return event
        if (isIdentityUpdated(event)) {
            flushIntercepted()
        }
        return when (event.eventType) {
            Constants.IDENTIFY_EVENT -> when {
                isActionOnly(event, IdentifyOperation.SET) && event.groups.isNullOrEmpty() -> {
                    try {
                        storage.writeEvent(event)
                    } catch (e: Exception) {
                        logger.error("Error when intercepting identifies: ${e.stackTraceToString()}")
                    }
                    scheduleTransfer()
                    null
                }
                isActionOnly(event, IdentifyOperation.CLEAR_ALL) -> {
                    handler.clearIdentifyIntercepts()
                    event
                }
                else -> {
                    flushIntercepted()
                    event
                }
            }
            Constants.GROUP_IDENTIFY_EVENT -> event
            else -> {
                flushIntercepted()
                event
            }
        }
    }

    /** Queues the held identifies, merged into one, ahead of what comes next. */
    suspend fun flushIntercepted() {
        storageHandler?.getTransferIdentifyEvent()?.let { plugin.enqueuePipeline(it) }
    }

    private fun scheduleTransfer() = amplitude.amplitudeScope.launch(amplitude.storageIODispatcher) {
        if (!transferScheduled.getAndSet(true)) {
            delay(configuration.identifyBatchIntervalMillis)
            flushIntercepted()
            transferScheduled.set(false)
        }
    }

    private fun isActionOnly(event: CacheEntry, action: IdentifyOperation): Boolean {
        val properties = event.userProperties ?: return false
        return properties.size == 1 && properties.contains(action.operationType)
    }

    private fun isIdentityUpdated(event: CacheEntry): Boolean {
        if (!identifySet.getAndSet(true)) {
            userId = event.userId
            deviceId = event.deviceId
            return true
        }
        var updated = false
        if (userId != event.userId) {
            userId = event.userId
            updated = true
        }
        if (deviceId != event.deviceId) {
            deviceId = event.deviceId
            updated = true
        }
        return updated
    }
}
