/*
 * Routes Braze events and requests into a DispatchManager and drains its request queue on one
 * background coroutine. Internal events published on the messenger are mapped by type onto the
 * matching dispatch method. startDispatchJob launches a loop that keeps taking the next request
 * and hands it asynchronously to either the mock handler or the real executor. stop cancels that
 * loop, makes sure a base-URL request is queued, sends the head of the queue synchronously, and
 * then unsubscribes every listener from the given messenger.
 */
package app.core

import app.core.InternalEvent.InternalEventType
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Event dispatcher that pulls requests from the [DispatchManager] on a coroutine and executes them.
 *
 * Requests are executed by the [RequestExecutor], unless the request is mockable or all network
 * requests are mocked, in which case the [MockRequestHandler] handles them.
 */
public class AutomaticDispatchDecorator(
    appConfigurationProvider: BrazeConfigurationProvider,
    internalIEventMessenger: IEventMessenger,
    private val requestExecutor: RequestExecutor,
    private val dispatchManager: DispatchManager,
    private val mockAllNetworkRequests: Boolean
) : IEventDispatcher {

    private val configurationProvider = appConfigurationProvider
    /**
     * Guards dispatchJob and dispatchJobStarted together, so concurrent start and stop calls never
     * see one updated without the other.
     */
    private val lock: ReentrantLock = ReentrantLock()
    private val mockRequestHandler: MockRequestHandler =
        MockRequestHandler(internalIEventMessenger, mockAllNetworkRequests)

    /**
     * Subscribing during construction routes internal events from the start, whether or not
     * startDispatchJob has been called yet.
     */
    init {
        // Handle internal events
        internalIEventMessenger.subscribeToEvent(InternalEvent::class.java) { event ->
            handleInternalEvent(internalIEventMessenger, event)
        }
    }

    /**
     * Volatile keeps reads outside the lock current; writes happen only while holding the lock.
     */
    @Volatile
    private var dispatchJobStarted = false

    @Volatile
    private var dispatchJob: Job? = null

    /**
     * Starts the coroutine that pulls requests from the [DispatchManager] and executes them.
     * Call [stop] to cancel the started coroutine.
     */
    public fun startDispatchJob() {
        lock.withLock {
            // Ensure only one global dispatch job is generated per decorator
            if (dispatchJobStarted) {
                BrazeLogger.brazelog(TAG) { "Dispatch job already started, not starting another one" }
                return
            }
            dispatchJob = kickoffDispatchJob()
            dispatchJobStarted = true
        }
    }

    private fun kickoffDispatchJob(): Job {
        return BrazeCoroutineScope.launch {
            // stop cancels this job, which makes isActive false, and the loop then exits at its
            // next check.
            while (isActive) {
                try {
                    val brazeRequest = dispatchManager.getNextRequest()
                    executeRequest(brazeRequest)
                } catch (e: Exception) {
                    BrazeLogger.brazelog(TAG, BrazeLogger.Priority.V, e) {
                        "Error occurred while executing Braze request: ${e.message}"
                    }
                }
            }
        }
    }

    private fun createBaseUrlRequest(): BaseUrlRequest {
        return BaseUrlRequest(configurationProvider.baseUrlForRequests)
    }

    override fun addPendingEvent(event: BrazeEvent) {
        dispatchManager.addPendingEvent(event)
    }

    private fun handleInternalEvent(
        internalIEventMessenger: IEventMessenger,
        event: InternalEvent,
    ) {
        // Each branch acts only when its payload is non-null; an event missing its payload is
        // silently ignored.
        when (event.eventType) {
            InternalEventType.ADD_PENDING_BRAZE_EVENT -> {
                event.brazeEvent?.let {
                    addPendingEvent(it)
                }
            }

            InternalEventType.ADD_BRAZE_EVENT -> {
                event.brazeEvent?.let {
                    dispatchBrazeEvent(it)
                }
            }

            InternalEventType.FLUSH_PENDING_BRAZE_EVENTS -> {
                event.sessionId?.let {
                    flushPendingEvents(it)
                }
            }

            InternalEventType.ADD_REQUEST -> {
                event.request?.let {
                    dispatchRequest(internalIEventMessenger, it)
                }
            }
        }
    }

    override fun dispatchBrazeEvent(event: BrazeEvent) {
        dispatchManager.dispatchBrazeEvent(event)
    }

    override fun dispatchRequest(
        internalEventPublisher: IEventMessenger,
        request: BrazeRequest,
    ) {
        dispatchManager.dispatchRequest(internalEventPublisher, request)
    }

    override fun flushPendingEvents(sessionId: SessionId) {
        dispatchManager.flushPendingEvents(sessionId)
    }

    /**
     * The loop is cancelled first so it no longer pulls requests while the remaining queued
     * request is sent inline.
     */
    public fun stop(eventMessenger: IEventMessenger) {
        lock.withLock {
            dispatchJob?.cancel(null)
            dispatchJob = null
        }
        // Checking first avoids queuing a second base-URL request when one is already pending.
        if (!dispatchManager.hasPendingBaseUrlRequest()) {
            dispatchManager.dispatchRequest(eventMessenger, createBaseUrlRequest())
        }
        // Only the request at the head of the queue is sent here, and it is sent synchronously.
        dispatchManager.peekRequest()?.let {
            sendRequest(it)
        }
        eventMessenger.unsubscribeAll()
    }

    private fun executeRequest(request: BrazeRequest) {
        // Mocking applies when either the request itself is mockable or all network requests are
        // mocked.
        if (request.isMockable() || mockAllNetworkRequests) {
            mockRequestHandler.executeAsync(request)
        } else {
            requestExecutor.executeAsync(request)
        }
    }

    /**
     * This is the blocking counterpart of executeRequest and is used only from stop.
     */
    private fun sendRequest(request: BrazeRequest) {
        if (request.isMockable() || mockAllNetworkRequests) {
            mockRequestHandler.execute(request)
        } else {
            requestExecutor.execute(request)
        }
    }

    public companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(AutomaticDispatchDecorator::class.java)
    }
}
