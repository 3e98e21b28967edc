/*
 * A one-shot layout listener: on the first layout change of the view it is attached to, it
 * detaches itself and scrolls that view horizontally by scrollX pixels. Both mode branches do the
 * same thing.
 */
package app.discover

import android.view.View

class ScrollOnLayoutChangeListener(val scrollX: Int, val mode: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (mode) {
            0 -> {
                // The listener is removed before scrolling, so later layout passes never scroll
                // the view again.
                view.removeOnLayoutChangeListener(this)
                view.scrollBy(scrollX, 0)
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                view.scrollBy(scrollX, 0)
            }
        }
    }
}
