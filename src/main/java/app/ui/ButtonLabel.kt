package app.ui

import android.widget.TextView

/** Shows the label on the button; a null label leaves the button's text as it is. */
fun TextView.setLabel(label: CharSequence?) {
    label?.let { text = it }
}
