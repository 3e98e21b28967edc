package app.listeners

import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

/**
 * Kind 2: the item description's "show more" toggle: a collapsed description (five lines) opens to
 * all its lines and the toggle goes; the description module's reading is tracked.
 */
class DescriptionClickListener(private val kind: Int, private val view: DescriptionModuleView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.binding.descriptionText.maxLines = Int.MAX_VALUE
        view.binding.toggleView.visibility = View.GONE
    }
}
