/*
 * Sizes an item container to a width that a whole number of items, from two to six, fits into a
 * scaled screen width. The width is worked out once and then kept in a shared companion field, so
 * every later instance reuses it. Subclasses set itemContainer, then call initItemContainer, which
 * runs adjustItemWidth. The search starts at a base width and changes each candidate by one pixel
 * per pass until one candidate's multiple lands close to the target. The result is written into
 * the container's layout params.
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.userreferral.model.ListingItem
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlin.math.abs
import app.utils.dp

abstract class BaseItemView : LinearLayout {

    companion object {
        /**
         * A value of -1 means not yet computed. Once the value is set, every BaseItemView in the
         * process reuses it, even if the display changes later.
         */
        var cachedItemWidth = -1
    }

    var favoriteOnClickLister: (() -> Unit)? = null

    open var item: ListingItem? = null

    var itemContainer: View? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Sizes [itemContainer] (set it first) to the row's item width. */
    fun initItemContainer() = adjustItemWidth()

    open fun adjustItemWidth() {
        // The hard cast throws if the context does not resolve to an Activity.
        val activity = FragmentComponentManager.findActivity(context) as Activity
        val containerView = itemContainer

        var width = cachedItemWidth
        if (width == -1) {
            val baseWidth = 250.dp
            val potentialWidths = intArrayOf(baseWidth, baseWidth, baseWidth, baseWidth, baseWidth)
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            val density = activity.resources.displayMetrics.densityDpi
            // The scale factor depends on density: 1.25 up to 360 dpi, 1.35 below 420 dpi, and 1.4
            // above that. At 480 dpi, a 1080 px screen gives a target of 1512.
            val screenWidth = when {
                density <= 360 -> {
                    size.x * 1.25
                }
                density < 420 -> {
                    size.x * 1.35
                }
                else -> {
                    size.x * 1.4
                }
            }
            // Nudge each candidate width until some column count (2..6) fills the scaled screen width
            loop@ while (true) {
                // Candidate i-2 is tried as i columns. Each pass moves a product by at most 6,
                // which is less than the 10-wide acceptance window, so the loop ends. For example,
                // with candidates of 750 and a target of 1512, the two-column candidate grows to
                // 751, 752, 753 and 754. At 754 the product is 1508, within 5 of the target, so
                // 754 wins.
                for (index in 2..6) {
                    val newScreenWidth = index * potentialWidths[index - 2].toDouble()
                    val delta = abs(newScreenWidth - screenWidth)
                    if (delta < 5) {
                        width = potentialWidths[index - 2]
                        cachedItemWidth = width
                        break@loop
                    } else if (newScreenWidth < screenWidth) {
                        potentialWidths[index - 2] += 1
                    } else {
                        potentialWidths[index - 2] -= 1
                    }
                }
            }
        }
        // This line throws if itemContainer was never set. It runs whether the width came from the
        // cache or from the search.
        containerView!!.layoutParams = containerView.layoutParams.apply {
            this.width = width
        }
    }
}
