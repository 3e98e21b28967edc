/*
 * Acts on a single view when an animator callback fires: kind 0 hides it, 1 sets the star
 * background, and any other kind shows it.
 */
package app.banner

import android.view.View
import android.animation.Animator
import androidx.core.util.Consumer
import com.app.tgtg.R

class AnimatorConsumer(val view: View, val kind: Int) : Consumer<Animator> {

    override fun accept(animator: Animator) {
        when (kind) {
            0 -> view.visibility = View.GONE
            1 -> view.setBackgroundResource(R.drawable.star_selected)
            else -> view.visibility = View.VISIBLE
        }
    }
}
