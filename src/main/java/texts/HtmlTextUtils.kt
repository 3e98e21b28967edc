package texts

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.ui.ClickableUrlSpan
import app.util.ViewUtils

/** HTML texts with links the screen handles itself. */
object HtmlTextUtils {
    /**
     * Shows [html] in [textView] with its links clickable; a tapped link hands its URL to [onLink]
     * instead of opening it. [kind] is the caller's index in the merged helper (2: the checkout's
     * terms text).
     */
    @JvmStatic
    fun setLinkedText(textView: TextView, html: String, onLink: (Any?) -> Unit, kind: Int) {
        val text = SpannableString(ViewUtils.fromHtml(html))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            // The range is read before removeSpan, which resets it to -1.
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(ClickableUrlSpan(textView.context, { url: String? -> onLink(url) }, span.url), start, end, 0)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
