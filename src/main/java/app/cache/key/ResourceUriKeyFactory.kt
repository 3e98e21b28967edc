package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options as RequestContext

/**
 * Keys are plain strings; a non-Uri input fails the cast with ClassCastException rather than
 * producing a key.
 */
class ResourceUriKeyFactory : CacheKeyFactory {
    // Resource URIs can resolve differently in night mode, so the key carries the night mode bits
    override fun createKey(data: Any, requestContext: RequestContext): String = (data as Uri).run {
        if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$this-${requestContext.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            // Other schemes resolve the same regardless of configuration, so the URI string alone
            // is the key.
            toString()
        }
    }

}
