/*
 * Stand-in for the app's back-end server: a small HTTP server on this machine that serves the
 * endpoints of api/ApiService.kt and app/api2/RefreshTokenApi.kt that the jobs call, from data it
 * holds in memory and changes (Accounts.kt, Shop.kt, Orders.kt, seeded by Catalogue.kt). Tests
 * start it, point the app at it through the app's own server setting and use the test-only
 * hooks below.
 *
 * Wire format: JSON as the app's models (com.app.tgtg.model.remote.*) define it. An access token
 * goes in "Authorization: Bearer <token>"; a missing, unknown or expired one gets 401. Errors
 * answer with an HTTP error status and the body {"code": "...", "message": "..."}, the fields of
 * the app's ApiException (app/api/ApiException2.kt). A polled login that is not confirmed yet
 * answers 202 with an empty body.
 */
package stubs.backend

import android.content.Context
import app.consent.state.AppBlockInfo
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.FeatureExperiment
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The app's Json settings: lenient to unknown keys, nulls left out. */
internal val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}

/** A refusal; the router turns it into the error status and body. */
internal class ApiError(val status: Int, val code: String, message: String) : Exception(message)

internal class Reply(val status: Int, val body: String?, val contentType: String = "application/json; charset=utf-8")

/** One request as a handler sees it: path values, body, and the signed-in session if any. */
internal class Call(val params: Map<String, String>, val body: ByteArray, val contentType: String?, val session: Session?) {
    val text: String get() = String(body, Charsets.UTF_8)
    val user: User get() = session!!.user
    fun param(name: String): String = params.getValue(name)

    inline fun <reified T> read(): T = try {
        json.decodeFromString<T>(text.ifBlank { "{}" })
    } catch (e: SerializationException) {
        throw ApiError(400, "BAD_REQUEST", e.message ?: "unreadable body")
    } catch (e: IllegalArgumentException) {
        throw ApiError(400, "BAD_REQUEST", e.message ?: "unreadable body")
    }
}

internal inline fun <reified T> ok(value: T) = Reply(200, json.encodeToString(value))
internal fun empty(status: Int = 200) = Reply(status, null)
internal fun notFound(what: String): Nothing = throw ApiError(404, "NOT_FOUND", "$what not found")

internal class Route(val method: String, val pattern: List<String>, val open: Boolean, val handler: (Call) -> Reply)

/** Routes by method and path segments; "{name}" matches one segment. */
internal class Router {
    val routes = ArrayList<Route>()

    /** A route anyone may call, without an access token. */
    fun open(path: String, handler: (Call) -> Reply) = add("POST", path, true, handler)
    fun post(path: String, handler: (Call) -> Reply) = add("POST", path, false, handler)
    fun get(path: String, open: Boolean, handler: (Call) -> Reply) = add("GET", path, open, handler)

    private fun add(method: String, path: String, open: Boolean, handler: (Call) -> Reply) {
        routes.add(Route(method, segments(path), open, handler))
    }

    fun find(method: String, path: List<String>): Pair<Route, Map<String, String>>? {
        for (route in routes) {
            if (route.method != method || route.pattern.size != path.size) continue
            val params = HashMap<String, String>()
            val matches = route.pattern.indices.all { i ->
                val p = route.pattern[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = path[i]; true } else p == path[i]
            }
            if (matches) return route to params
        }
        return null
    }

    companion object {
        fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }
    }
}

/**
 * The stand-in as tests use it: start(), port, writeServerSetting(context), stop(), and hooks
 * that only a test calls (the "e-mailed" PIN, marking a payment paid, expiring a token, ...).
 */
class BackendStandIn {
    internal val state = State(System.currentTimeMillis())
    private val router = Router().also { r -> state.accountRoutes(r); state.shopRoutes(r); state.orderRoutes(r) }
    private var http: HttpServer? = null
    private var environmentHost: EnvironmentHost? = null

    val port: Int get() = http?.address?.port ?: error("stand-in not started")

    fun start(): BackendStandIn {
        check(http == null) { "already started" }
        state.port = 0
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
        http = server
        state.port = server.address.port
        environmentHost = EnvironmentHost.start { exchange -> exchange.use { serve(it) } }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
        environmentHost?.stop()
        environmentHost = null
    }

    /** The app's server setting that points at this stand-in. */
    fun server(): Server = Server(name = "Stand-in (localhost)", domain = "localhost", production = false, https = false, port = port)

    /** Stores server() where MainApplication and SwitchingProvider id 4 read the server from. */
    fun writeServerSetting(context: Context) {
        context.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE).edit()
            .putString("currentServer", server().toJson()).commit()
    }

    // Test-only hooks.

    /** Paths ("api/manufactureritem/v1") that answer 500 while listed, as a failing server does. */
    val failingPaths: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Creates an account that can log in by e-mail; returns its user id. */
    fun addUser(email: String, name: String = email.substringBefore('@'), countryId: String = "GB"): String =
        synchronized(state) { state.createUser(email, name, countryId).id }

    /** The PIN of the latest login mail sent to the address, or null. */
    fun lastPin(email: String): String? = synchronized(state) { state.mails(email).lastOrNull { it.pin != null }?.pin }

    /** Subjects of the mails sent to the address, oldest first. */
    fun mailSubjects(email: String): List<String> = synchronized(state) { state.mails(email).map { it.subject } }

    /** Confirms the link of the latest login mail, as clicking it would; polling then logs in. */
    fun confirmLoginLink(email: String): Boolean = synchronized(state) { state.confirmLoginLink(email) }

    /** Marks an order's payment as paid (the payment stand-in itself answers unpaid). */
    fun markPaid(orderId: String) = synchronized(state) { state.markPaid(orderId) }

    /** Lets every access token of the user expire now; the app must refresh. */
    fun expireAccessTokens(email: String) = synchronized(state) { state.expireAccessTokens(email) }

    /** Ends every session of the user, as signing out everywhere does: its tokens get 401. */
    fun endSessions(email: String) = synchronized(state) { state.endSessions(email) }

    /** Items still available of a seeded item. */
    fun stock(itemId: String): Int = synchronized(state) { state.stock(itemId).available }

    /** Tracking events received so far (signed-in and anonymous). */
    fun trackedEventCount(): Int = synchronized(state) { state.trackedEvents }

    /** The push token saved for the user, or null. */
    fun pushToken(email: String): String? = synchronized(state) { state.userByEmail(email)?.pushToken }

    /** The id of the seeded item with this name. */
    fun itemId(name: String): String = synchronized(state) { (state.allStock() + state.specials()).first { it.name == name }.id }

    /** Makes the user a charity's account, which the app shows the donation card. */
    fun makeCharity(email: String) = synchronized(state) { state.userByEmail(email)!!.userType = com.app.tgtg.model.remote.UserType.CHARITY_USER }

    /** The delivery address a paid parcel order was given, or null. */
    fun deliveryAddress(orderId: String) = synchronized(state) { state.orders[orderId]?.address }

    /** The user's reserved order that is not paid yet, or null (a parcel order awaiting its address). */
    fun reservedOrder(email: String): String? = synchronized(state) {
        state.orders.values.firstOrNull { it.user.email == email && !it.paid && it.state == OrderState.PENDING }?.id
    }
    /** The order's state as the stand-in holds it, or null for an unknown order. */
    fun orderState(orderId: String): OrderState? = synchronized(state) { state.orders[orderId]?.state }

    /** Moves the order's purchase [days] back, as if it had been made then. */
    fun backdate(orderId: String, days: Int) = synchronized(state) { state.orders.getValue(orderId).createdAt -= days * 24 * HOUR }

    /** The store shuts the pickup window of its seeded item [itemName] now. */
    fun shutPickupWindow(itemName: String) = synchronized(state) { state.stock(itemId(itemName)).pickupEnd = state.now() }

    /** The maker's parcel reached the user (the stand-in has no carrier): the order is collected. */
    fun deliverParcel(orderId: String) = synchronized(state) {
        val o = state.orders.getValue(orderId)
        check(state.typeOf(o) == OrderType.MANUFACTURER && o.isActive) { "order $orderId is no parcel on its way" }
        o.state = OrderState.REDEEMED
        o.redeemedAt = state.now()
    }

    /** The NPS score (0 to 10) sent with the order's rating, or null. */
    fun npsScore(orderId: String): Int? = synchronized(state) { state.orders[orderId]?.rating?.npsRating?.score }

    /** The overall score the order was rated with, or null while it is unrated. */
    fun orderRating(orderId: String): Int? = synchronized(state) { state.orders[orderId]?.rating?.overall?.score }

    /** The user's reserved order whose payment was started and is not paid yet, or null. */
    fun awaitingPayment(email: String): String? = synchronized(state) {
        state.orders.values.firstOrNull { it.user.email == email && it.paymentId != null && !it.paid && it.state == OrderState.PENDING }?.id
    }

    /** Makes the user the owner of the seeded store named [storeName] (a business account with its store's pages). */
    fun makeStoreOwner(email: String, storeName: String) = synchronized(state) { state.makeStoreOwner(email, storeName) }

    /**
     * From now on the app settings carry a message of the server at [messageUrl] (a page of the
     * stand-in when null); [blockVersion] blocks the app's version, which then only shows it.
     */
    fun serverMessage(blockVersion: Boolean, messageUrl: String? = null) = synchronized(state) {
        state.appBlock = AppBlockInfo(blockVersion, messageUrl ?: "http://localhost:$port/message")
    }

    /** From now on discover carries the careers card: a job with [headline] and [text]. */
    fun openJob(headline: String, text: String) = synchronized(state) { state.jobOpening = headline to text }

    /** The consumer support requests the user sent, oldest first. */
    fun supportRequests(email: String): List<ConsumerSupportRequest> =
        synchronized(state) { state.supportRequests.values.filter { it.user.email.equals(email, ignoreCase = true) }.map { it.request } }

    /** The demographics the user sent, the answers of all updates together, or null. */
    fun demographics(email: String): UserDemographicsUpdate? = synchronized(state) { state.userByEmail(email)?.demographics }

    /** The whole rating the order got (scores, reasons, comment, answers), or null while it is unrated. */
    fun orderRatingItem(orderId: String): OrderRatingItem? = synchronized(state) { state.orders[orderId]?.rating }

    /** Puts the user in a feature experiment with [variant], as the user settings then carry it. */
    fun enrol(email: String, experiment: String, variant: String) = synchronized(state) {
        state.userByEmail(email)!!.experiments.add(FeatureExperiment(experiment, variant))
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val path = Router.segments(exchange.requestURI.rawPath)
            if (path.joinToString("/") in failingPaths) throw ApiError(500, "INTERNAL_ERROR", "the server failed")
            val (route, params) = router.find(exchange.requestMethod, path)
                ?: throw ApiError(404, "NOT_FOUND", "no endpoint ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
            val body = exchange.requestBody.readBytes()
            synchronized(state) {
                val session = state.sessionFor(exchange.requestHeaders.getFirst("Authorization"))
                if (!route.open && session == null) throw ApiError(401, "UNAUTHORIZED", "missing, unknown or expired access token")
                route.handler(Call(params, body, exchange.requestHeaders.getFirst("Content-Type"), session))
            }
        } catch (e: ApiError) {
            Reply(e.status, buildJsonObject { put("code", e.code); put("message", e.message) }.toString())
        } catch (e: RuntimeException) {
            Reply(500, buildJsonObject { put("code", "INTERNAL_ERROR"); put("message", e.toString()) }.toString())
        }
        val bytes = reply.body?.toByteArray(Charsets.UTF_8)
        if (bytes != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes != null && bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** Runs the stand-in on its own until killed, printing its port. */
fun main() {
    val standIn = BackendStandIn().start()
    println("Back-end stand-in listening on http://localhost:${standIn.port}")
    Thread.currentThread().join()
}
