package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view whose content fades out only at the bottom edge, hinting that there is more to
 * scroll; the top edge never fades.
 */
class BottomFadingScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
