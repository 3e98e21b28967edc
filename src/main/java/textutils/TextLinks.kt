package textutils

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Shows [text] with its links clickable. */
fun TextView.setLinkText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
