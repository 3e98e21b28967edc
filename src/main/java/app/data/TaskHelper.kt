package app.data

import android.view.View

/**
 * View binding of a one-text row (kind 6: contact_us_text_item, whose root is the text view
 * itself).
 */
class TaskHelper(val root: View, val kind: Int, val textView: View)
