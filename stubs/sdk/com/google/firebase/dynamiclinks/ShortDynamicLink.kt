// Stand-in for Firebase Dynamic Links (not served by the registry; the service is shut down): only
// what the app reads. A short link the invite-friends share puts in its text.
package com.google.firebase.dynamiclinks

import android.net.Uri

interface ShortDynamicLink {
    /** The short link to share. */
    val shortLink: Uri?
}
