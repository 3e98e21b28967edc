/*
 * When given an animator, sets the view's background to the active heart drawable, using the
 * neutral_80 variant for a favourite and neutral_10 otherwise; the animator itself is not read.
 */
package app.common

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer as ResultConsumer
import com.app.tgtg.R

class FavoriteBackgroundListener(
    private val view: View,
    private val isFavorite: Boolean
) : ResultConsumer<Animator> {

    override fun accept(animator: Animator) {
        val drawable = if (isFavorite) {
            R.drawable.system_icon_heart_active_neutral_80
        } else {
            R.drawable.system_icon_heart_active_neutral_10
        }
        view.setBackgroundResource(drawable)
    }
}
