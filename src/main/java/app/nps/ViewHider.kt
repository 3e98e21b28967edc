/*
 * Runs when a page's slide-out ends: it hides the old view and, with a zero-length animation,
 * shifts it back by offset to its resting position.
 */
package app.nps

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import j3.ResultConsumer

public class ViewHider(@JvmField public val oldView: View, @JvmField public val offset: Float) : ResultConsumer {

    override fun accept(result: Any?) {
        oldView.clearAnimation()
        oldView.visibility = View.GONE
        oldView.animate().translationXBy(offset).setDuration(0L).setInterpolator(AccelerateDecelerateInterpolator()).start()
    }
}
