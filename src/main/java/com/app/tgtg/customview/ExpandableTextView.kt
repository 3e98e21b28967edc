package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.ExpandableCallback

/**
 * A text shown in its first [collapsedLines] lines until the user taps it; then it shows all of
 * it and tells the callback.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var expandCallback: ExpandableCallback? = null
    private var expanded = false
    var collapsedLines = 3

    init {
        maxLines = collapsedLines
        setOnClickListener { expand() }
    }

    /** The whole text; it starts collapsed. */
    fun setOriginalText(text: String) {
        expanded = false
        maxLines = collapsedLines
        setText(text)
    }

    fun setExpandActivatedCallback(callback: ExpandableCallback?) {
        expandCallback = callback
    }

    private fun expand() {
        if (expanded) return
        expanded = true
        maxLines = Int.MAX_VALUE
        expandCallback?.onExpandActivated()
    }
}
