package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams

/** Shows the label on the button; a null label leaves the button's text as it is. */
fun TextView.setLabel(label: CharSequence?) {
    label?.let { text = it }
}

/** Keeps the button above the navigation bar: its bottom margin follows the bottom inset. */
fun TextView.setLabel(bottomInset: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottomInset }
}
