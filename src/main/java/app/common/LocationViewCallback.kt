package app.common

import com.app.tgtg.customview.DiscoverLocationView

/**
 * Variant 0 shows a location string; any other variant updates the radius.
 */
class LocationViewCallback(
    val view: DiscoverLocationView,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            // A null argument throws here for either variant.
            0 -> view.showLocation((p1 as String?)!!)
            // the value arrives as the raw bits of a double
            else -> view.updateRadius(Double.fromBits((p1 as Long?)!!))
        }
    }
}
