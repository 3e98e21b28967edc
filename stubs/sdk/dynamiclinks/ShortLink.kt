// Stand-in for Firebase Dynamic Links' ShortDynamicLink (see links/LinkService.kt): the link a
// short-link request gives.
package dynamiclinks

import android.net.Uri

interface ShortLink {
    val shortLink: Uri?
}
