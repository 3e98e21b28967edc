// Stand-in for the request queue, dispatch and execution parts of Braze's SDK core
// (com.braze:android-sdk-base keeps them under obfuscated names in bo.app): only what the Braze
// internals copied into app.core (AutomaticDispatchDecorator, RequestDispatcher, LocationManager2)
// call. The SDK's own queue and managers are internal to it; here they are the interfaces the
// copies are handed.
package app.core

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.models.IBrazeLocation
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Takes events and requests for sending. */
interface IEventDispatcher {
    fun addPendingEvent(event: BrazeEvent)
    fun dispatchBrazeEvent(event: BrazeEvent)
    fun dispatchRequest(internalEventPublisher: IEventMessenger, request: BrazeRequest)
    fun flushPendingEvents(sessionId: SessionId)
}

/** The queue of requests to send and of events waiting for their session. */
interface DispatchManager : IEventDispatcher {
    /** Blocks until a request is queued, then takes it. */
    fun getNextRequest(): BrazeRequest

    /** The head of the queue, left in it; null when it is empty. */
    fun peekRequest(): BrazeRequest?

    fun hasPendingBaseUrlRequest(): Boolean
}

/** Sends requests, on the caller's thread ([execute]) or in the background ([executeAsync]). */
interface RequestExecutor {
    fun executeAsync(request: NetworkRequest)
    fun execute(request: NetworkRequest)
}

/** Posts a request body and returns the server's answer; null when the call failed. */
interface HttpConnector {
    fun post(request: HttpRequest, body: JSONObject): NetworkResponse?
}

interface FeedStorageProvider {
    fun storeFeed(feed: JSONArray)
}

interface ServerConfigStorageProvider {
    fun storeServerConfig(config: JSONObject)
}

interface ContentCardsStorageProvider {
    fun storeContentCards(cards: JSONArray)
}

/** Records the SDK's events. */
interface BrazeManager {
    fun recordEvent(event: BrazeEvent): Boolean
}

/** Records locations and asks the location API for updates. */
interface LocationProvider {
    fun recordLocation(location: IBrazeLocation): Boolean
    fun requestLocationUpdates(): Boolean
}

/**
 * Sends one request: posts its body, keeps the feed, server config and content cards the answer
 * carries, then lets the request handle the answer (null when nothing came back).
 */
class RequestExecutionTask(
    private val request: BrazeRequest,
    private val httpConnector: HttpConnector,
    private val internalPublisher: IEventMessenger,
    private val externalPublisher: IEventMessenger,
    private val feedStorageProvider: FeedStorageProvider,
    private val brazeManager: BrazeManager,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider
) {
    fun execute() {
        val response = request.toJsonWithLocation()?.let { httpConnector.post(request.httpRequest, it) }
        if (response != null) {
            response.json.optJSONArray("feed")?.let { feedStorageProvider.storeFeed(it) }
            response.json.optJSONObject("config")?.let { serverConfigStorageProvider.storeServerConfig(it) }
            response.json.optJSONArray("cards")?.let { contentCardsStorageProvider.storeContentCards(it) }
        }
        request.handleResponse(internalPublisher, externalPublisher, response)
    }
}

/**
 * Answers requests without the network, each with an empty answer, as the SDK's mock mode does
 * (for mockable requests, or for all of them when all network requests are mocked).
 */
class MockRequestHandler(
    private val internalEventMessenger: IEventMessenger,
    private val mockAllNetworkRequests: Boolean
) {
    fun executeAsync(request: BrazeRequest) {
        BrazeCoroutineScope.launch { execute(request) }
    }

    fun execute(request: BrazeRequest) {
        brazelog(V) { "Mocking ${request.httpRequest.url} (all requests mocked: $mockAllNetworkRequests)" }
        request.handleResponse(internalEventMessenger, internalEventMessenger, NetworkResponse(JSONObject()))
    }
}
