// Stand-in for Firebase Dynamic Links' ShortDynamicLinkImpl (see links/LinkService.kt).
package dynamiclinksimpl

import android.net.Uri
import dynamiclinks.ShortLink

class ShortLinkResult(override val shortLink: Uri?) : ShortLink
