package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * [ViewGroup.MarginLayoutParams] that default to wrap content
 * in both dimensions.
 */
class ExtendedMarginLayoutParams : ViewGroup.MarginLayoutParams {

    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
    /**
     * Wrap content in both dimensions and all margins zero.
     */
    constructor() : super(WRAP_CONTENT, WRAP_CONTENT)
}
