// Stand-in for the request types of Braze's SDK core (com.braze:android-sdk-base keeps them under
// obfuscated names in bo.app): only what the Braze internals copied into app.core
// (AutomaticDispatchDecorator, RequestDispatcher, GeofenceRequest, the two API errors) use.
package app.core

import com.braze.Constants
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.nowInSeconds
import org.json.JSONException
import org.json.JSONObject

/** Anything a [RequestExecutor] can be handed. */
interface NetworkRequest

/** A request to Braze's API: its JSON body and what it does with the answer. */
interface BrazeRequest : NetworkRequest {
    val httpRequest: HttpRequest

    /** Mockable requests are answered by the [MockRequestHandler], never over the network. */
    fun isMockable(): Boolean

    fun isSent(): Boolean

    /** The body to post; null when it can't be built. */
    fun toJsonWithLocation(): JSONObject?

    fun handleResponse(
        internalPublisher: IEventMessenger,
        externalPublisher: IEventMessenger,
        apiResponse: NetworkResponse?
    )
}

/** Where a request goes. */
class HttpRequest(val url: String)

/** The server's answer to a request (its JSON body). */
class NetworkResponse(val json: JSONObject)

/** The base of the SDK's requests: the body starts with the time and the SDK version. */
abstract class BaseBrazeRequest(override val httpRequest: HttpRequest) : BrazeRequest {
    override fun isMockable() = false

    override fun toJsonWithLocation(): JSONObject? =
        try {
            JSONObject()
                .put("time", nowInSeconds())
                .put("sdk_version", Constants.BRAZE_SDK_VERSION)
        } catch (error: JSONException) {
            brazelog(W, error) { "Failed to build the request body" }
            null
        }
}

/** The data sync request to the configured base URL; sent once the server answered it. */
class BaseUrlRequest(urlBase: String) : BaseBrazeRequest(HttpRequest(urlBase + DATA_SYNC)) {
    @Volatile
    private var sent = false

    override fun isSent() = sent

    override fun handleResponse(
        internalPublisher: IEventMessenger,
        externalPublisher: IEventMessenger,
        apiResponse: NetworkResponse?
    ) {
        sent = apiResponse != null
    }

    private companion object {
        const val DATA_SYNC = "data"
    }
}

/** An error the API answered for a request. */
interface IApiError {
    val errorMessage: String?
    val originalRequest: BrazeRequest
}
