package common

import android.content.Context
import android.widget.LinearLayout

/**
 * The container of the order screen's "who is collecting" popup: a vertical layout no taller
 * than [maxHeight] (when positive), so a long popup scrolls within the screen.
 */
class WhoIsCollectingOrderPopup(context: Context) : LinearLayout(context) {
    var maxHeight: Int = 0

    init {
        orientation = VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            val bound = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            heightSpec = MeasureSpec.makeMeasureSpec(bound, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
