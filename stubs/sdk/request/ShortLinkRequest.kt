// Stand-in for Firebase Dynamic Links' short-link request (see links/LinkService.kt): the builder's
// parameters, sent as they are.
package request

import android.os.Bundle

class ShortLinkRequest(val params: Bundle)
