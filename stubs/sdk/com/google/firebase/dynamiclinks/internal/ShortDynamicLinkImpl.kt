// Stand-in for Firebase Dynamic Links' short link result (not served by the registry): only what
// the app reads.
package com.google.firebase.dynamiclinks.internal

import android.net.Uri
import com.google.firebase.dynamiclinks.ShortDynamicLink

/** The link service's answer to a short link request. */
class ShortDynamicLinkImpl(override val shortLink: Uri?) : ShortDynamicLink
