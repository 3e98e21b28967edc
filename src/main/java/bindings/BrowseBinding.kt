package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout popup_mnu_surprise_level: the tooltip the manufacturer item page shows
 * for the surprise level (title and body in a bubble, with a triangle above or below it pointing
 * at the info icon). [kind] is the layout's number among the merged bindings (8).
 */
class BrowseBinding(
    private val rootView: FrameLayout,
    val dynamicPricingPopup: ConstraintLayout,
    val container: FrameLayout,
    val tooltipRoot: ConstraintLayout,
    val triangleBottom: View,
    val triangleTop: View,
    val tvBody: AppCompatTextView,
    val tvTitle: AppCompatTextView,
    val verticalGuideline: Guideline,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
