/*
 * Checks the description's line count once it has been laid out. For long text, 19 lines or more,
 * it wires a touch listener onto the footer description.
 */
package app.manufacturer.details

import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.customview.ExpandableTextView

class DescriptionPreDrawListener(private val descView: ExpandableTextView,private val activity:ManufacturerItemDetailsActivity) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removing itself first makes the check run on a single frame only.
        descView.viewTreeObserver.removeOnPreDrawListener(this)
        if (descView.lineCount >= 19) {
            activity.binding.footerInclude.descriptionTv.isGone = true
            activity.binding.footerInclude.descriptionTv.isVisible = true
            activity.binding.footerInclude.descriptionTv.setOnTouchListener(
                ViewTouchListener(0)
            )
        }
        // Returning true lets this frame draw.
        return true
    }
}
