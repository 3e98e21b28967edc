/*
 * Turns a Uri into a route type, an optional subtype, a value and a few extras. parse collects the
 * route segments and query parameters. A when on the first segment then decides how many segments
 * form the type and which index holds the value. The lazy delegate runs parse once, on the first
 * read of payload.
 */
package app.deeplinks

import android.net.Uri
import app.feedback.reasons.ConsentState

/**
 * Reads a link into a [DeepLinkPayload]. Web links carry the route in their path
 * (https://host/item/123), app links in host and path (sampleapp://item/123); query parameters
 * are kept, "source" and "query" are read out. [payload] is null for a link without a route.
 */
class DeepLinkParser(private val uri: Uri) {

    val payload: DeepLinkPayload? by lazy { parse() }

    private fun parse(): DeepLinkPayload? {
        val segments = ArrayList<String>()
        if (uri.scheme != "http" && uri.scheme != "https") uri.host?.let { segments.add(it) }
        uri.pathSegments?.let { segments.addAll(it) }
        if (segments.isEmpty()) return null
        val params = HashMap<String, String>()
        // Android's Uri throws UnsupportedOperationException for query names on opaque URIs such
        // as mailto:, hence this check.
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) uri.getQueryParameter(name)?.let { params[name] = it }
        }
        val first = segments[0].lowercase()
        val second = segments.getOrNull(1)?.lowercase()
        var type = first
        var subtype: String? = null
        // Index of the segment holding the value; by default it is the segment right after a
        // one-word type.
        var valueAt = 1
        when (first) {
            "me", "login" -> if (second != null) {
                type = "$first/$second"
                valueAt = 2
            }
            "discover" -> if (second == "bucket") {
                type = "discover/bucket"
                valueAt = 2
            }
            "contactus" -> if (second == "order") {
                if (segments.getOrNull(2)?.lowercase() == "followup") {
                    type = "contactus/order/followup"
                    valueAt = 3
                } else {
                    type = "contactus/order"
                    valueAt = 2
                }
            }
            "stores" -> when (second) {
                "details", "favorites", "filter" -> {
                    // Joins the two words without a slash. For example, stores/details/9 yields
                    // type "storesdetails" and value "9".
                    type = "stores$second"
                    valueAt = 2
                }
                else -> {
                    // Any other second segment, or none, becomes the subtype, and the value is
                    // read after it. For example, stores/abc/5 gives type stores, subtype abc and
                    // value 5.
                    subtype = second
                    valueAt = 2
                }
            }
            "receipts" -> when (second) {
                "details", "last", "rate" -> {
                    type = "receipts$second"
                    valueAt = 2
                }
            }
            "settings" -> {
                subtype = second
                valueAt = 2
            }
        }
        val value = segments.getOrNull(valueAt) ?: params["code"] ?: params["id"] ?: ""
        val filter = if (type == "storesfilter") {
            val query = params["query"].orEmpty()
            ConsentState(searchText = query, shouldSearch = query.isNotEmpty())
        } else null
        // A link with no query parameters gets null params rather than an empty map.
        return DeepLinkPayload(type, subtype, value, params["source"], filter, params.ifEmpty { null })
    }
}
