// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl and its API client (see
// links/LinkService.kt). No shortening server can be reached: a short-link request is answered
// with the long form of the dynamic link (domain + "/?link=..." + the link's parameters), which
// opens the same deep link.
package linksimpl

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import dynamiclinksimpl.ShortLinkResult
import links.LinkService
import request.ShortLinkRequest
import java.util.concurrent.Executor

class LinkServiceImpl(app: FirebaseApp) : LinkService() {
    /** The Firebase app's API key, which every request carries. */
    val apiKey: String? = app.options.apiKey

    val api = LinkApi()

    class LinkApi {
        /** Runs [request] (method 1: make a short link) and gives its link. */
        fun submit(method: Int, request: ShortLinkRequest): Task<dynamiclinks.ShortLink> {
            require(method == 1) { "Unknown dynamic link method $method" }
            val params = request.params
            val linkParams = params.getBundle("parameters") ?: Bundle()
            params.getParcelable<Uri>("dynamicLink")?.let { return Tasks.forResult(ShortLinkResult(it)) }
            val domain = params.getString("domainUriPrefix").orEmpty().trimEnd('/')
            val builder = Uri.parse("$domain/").buildUpon()
            for (key in linkParams.keySet().sorted()) {
                if (key == "domainUriPrefix") continue
                linkParams.get(key)?.let { builder.appendQueryParameter(key, it.toString()) }
            }
            return Tasks.forResult(ShortLinkResult(builder.build()))
        }
    }
}

/** Task.addOnSuccessListener under the name the inlined builder calls. */
fun <T> Task<T>.addOnSuccess(executor: Executor, listener: OnSuccessListener<in T>): Task<T> =
    addOnSuccessListener(executor, listener)

/** Task.addOnFailureListener under the name the inlined builder calls. */
fun <T> Task<T>.addOnFailure(executor: Executor, listener: OnFailureListener): Task<T> =
    addOnFailureListener(executor, listener)
