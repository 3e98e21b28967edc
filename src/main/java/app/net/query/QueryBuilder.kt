/*
 * Collects parameters in items as "key=value" strings whose value is URL-encoded as UTF-8 and
 * formatted under Locale.US. applyTo walks the same list from last to first, skips null or hidden
 * entries, and renders each one onto the Path with its offsets divided by 100 and its rotation
 * divided by 360.
 */
package app.net.query

import android.graphics.Path
import params.ParamSink
import java.net.URLEncoder
import java.util.Locale
import rendering.PathRenderer

class QueryBuilder(
    @JvmField val items: ArrayList<Any> = ArrayList()
) : ParamSink {

    override fun addParam(key: String, value: String) {
        val param = String.format(
            Locale.US,
            "%s=%s",
            key, URLEncoder.encode(value, "UTF-8")
        )
        items.add(param)
    }

    fun applyTo(matrix: Path) {
        var i = items.size
        while (--i >= 0) {
            val transform = items[i] as EmbeddedCheckoutFragment?
            if (transform == null || transform.hidden) continue
            PathRenderer.render(matrix,transform.xOffset.current() / 100f,
                transform.yOffset.current() / 100f,
                transform.rotation.current() / 360f)
        }
    }
}
