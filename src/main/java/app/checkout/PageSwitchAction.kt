package app.checkout

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer

/**
 * Ends a page change of the checkout sheet once the old page has faded out: the old page is
 * hidden, the new one fades in and becomes the current page ([step]).
 */
class PageSwitchAction(
    private val lastView: View,
    private val nextView: View,
    private val fragment: EmbeddedCheckoutFragment,
    private val step: Int,
    private val kind: Int,
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        lastView.visibility = View.GONE
        nextView.alpha = 0f
        nextView.visibility = View.VISIBLE
        nextView.animate().setDuration(200).alpha(1f).setListener(null).start()
        fragment.currentPageIndex = step
    }
}
