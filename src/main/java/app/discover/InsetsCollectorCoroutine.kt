/*
 * Receives each SystemInsets value and applies it to the DiscoverFragment. It stores the value as
 * lastInsets, pushes visible banners down by the top inset, and recomputes topOffset and
 * bottomPadding.
 */
package app.discover

import android.view.View
import android.view.ViewGroup
import app.insets.SystemInsets
import com.app.tgtg.activities.main.MainActivity

/** Applies new system insets to the banners, the list padding and the app bar of [owner]. */
class InsetsCollectorCoroutine(
	private val toolbarBase: Int,
	private val activity: MainActivity,
	private val owner: DiscoverFragment
) : suspend (SystemInsets) -> Unit {

    override suspend fun invoke(insets: SystemInsets) {
        // Stored before the binding check, so insets that arrive while the view is gone are still
        // kept on the owner.
        owner.lastInsets = insets
        if (owner.binding != null) {
            if (owner.binding!!.firstBanner.container.visibility == View.VISIBLE) {
                val layoutParams = owner.binding!!.firstBanner.container.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
            }
            if (owner.binding!!.secondBanner.container.visibility == View.VISIBLE) {
                val layoutParams = owner.binding!!.secondBanner.container.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
            }
            // Worked example: a top inset of 24 and a toolbarBase of 56 give a topOffset of 80.
            owner.topOffset = insets.top + toolbarBase
            owner.bottomPadding = activity.getBottomBarHeight(false) + insets.bottom
            owner.binding!!.titleView.setPadding(
                owner.binding!!.titleView.paddingLeft,
                0,
                owner.binding!!.titleView.paddingRight,
                owner.bottomPadding
            )
            // The app bar gets only toolbarBase as its top padding, because the status-bar inset
            // is carried by topOffset and the banner margins instead.
            owner.binding!!.appBarLayout.setPadding(0, toolbarBase, 0, 0)
        }
    }
}
