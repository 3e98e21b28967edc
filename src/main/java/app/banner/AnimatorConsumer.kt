package app.banner

import android.view.View
import j3.ResultConsumer
import com.app.tgtg.R

class AnimatorConsumer(val view: View, val kind: Int) : ResultConsumer {

    /**
     * The animator argument is ignored; kind alone picks the effect, and any value other than 0 or
     * 1 makes the view visible.
     */
    override fun accept(animator: Any?) {
        when (kind) {
            0 -> view.visibility = View.GONE
            1 -> view.setBackgroundResource(R.drawable.star_selected)
            else -> view.visibility = View.VISIBLE
        }
    }
}
