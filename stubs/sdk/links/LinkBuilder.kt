// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (see LinkService.kt): collects a link's
// parameters in the bundle the short-link request sends.
package links

import android.net.Uri
import android.os.Bundle
import linksimpl.LinkServiceImpl

class LinkBuilder(service: LinkServiceImpl) {
    /** The request's parameters: "apiKey" (from the Firebase app), "domainUriPrefix", and the
     *  link's own parameters ("link", "apn", ...) under "parameters". */
    val params = Bundle()
    private val linkParams = Bundle()

    init {
        service.apiKey?.let { params.putString("apiKey", it) }
        params.putBundle("parameters", linkParams)
    }

    /** The deep link the dynamic link opens. */
    fun setLink(link: Uri) = apply { linkParams.putParcelable("link", link) }

    /** The link's domain, e.g. https://example.page.link. */
    fun setDomainUriPrefix(prefix: String) = apply {
        params.putString("domainUriPrefix", prefix)
        linkParams.putString("domainUriPrefix", prefix)
    }
}
