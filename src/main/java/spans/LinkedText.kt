package spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The text [textRes] with its part [linkRes] linked to [url]; a text without that part has no
 * link.
 */
fun buildLinkedText(@StringRes textRes: Int, @StringRes linkRes: Int, context: Context, url: String): CharSequence {
    val text = context.getString(textRes)
    val link = context.getString(linkRes)
    val spannable = SpannableString(text)
    val start = text.indexOf(link)
    if (start >= 0) spannable.setSpan(URLSpan(url), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Shows [text] with its links tappable. */
fun TextView.setLinkedText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
