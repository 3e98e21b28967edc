package app.deeplinks

import android.os.Parcelable
import app.feedback.reasons.ConsentState
import kotlinx.parcelize.Parcelize

/**
 * A link the app handles, as DeepLinkParser reads it: [type] names the route (see
 * SplashDeeplinkHandler), [subtype] its variant, [value] the id or code it carries ("" if none),
 * [source] who opened it ("widget", "delivery", ...), [filter] the list filter of a
 * "stores/filter" link and [params] the link's query parameters.
 */
@Parcelize
data class DeepLinkPayload(
    val type: String? = null,
    val subtype: String? = null,
    val value: String = "",
    val source: String? = null,
    val filter: ConsentState? = null,
    val params: HashMap<String, String>? = null,
) : Parcelable
