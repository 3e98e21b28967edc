// Stand-in for Firebase Dynamic Links' entry point (FirebaseDynamicLinks), whose short-link builder
// the invite screen's coupon share had inlined: the registry serves only an old release without
// these members, and the link-shortening service is a server the app can't reach.
package links

import com.google.firebase.FirebaseApp
import linksimpl.LinkServiceImpl

/** The dynamic link service of one Firebase app; it makes the builders' links. */
abstract class LinkService {
    companion object {
        private val instances = HashMap<String, LinkServiceImpl>()

        /** The service of [app], made on first use. */
        @Synchronized
        fun getInstance(app: FirebaseApp): LinkService =
            instances.getOrPut(app.name) { LinkServiceImpl(app) }

        /** The service of the default Firebase app. */
        @Synchronized
        fun getInstance(): LinkService = getInstance(FirebaseApp.getInstance())
    }
}
