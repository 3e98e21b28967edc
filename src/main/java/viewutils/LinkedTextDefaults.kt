package viewutils

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import spans.buildLinkedText
import spans.setLinkedText

/** The text [textRes] with its part [linkRes] linked to [url] (spans.buildLinkedText). */
fun formatHtmlLink(@StringRes textRes: Int, @StringRes linkRes: Int, context: Context, url: String): CharSequence =
    buildLinkedText(textRes, linkRes, context, url)

/** Shows [text] in [view] with its links clickable (spans.setLinkedText). */
fun setLinkifiedTextDefaults(view: TextView, text: CharSequence) = view.setLinkedText(text)
