/*
 * Inflates the location card with attachToRoot false, so a parent only supplies layout params.
 * Attaching is then done by hand with addView. The card has no child views to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** View binding of the discover location card (layout discover_location_card): static content only. */
class DiscoverLocationCardBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DiscoverLocationCardBinding {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            val view = inflater.inflate(R.layout.discover_location_card, parent, false) as LinearLayout
            // A null parent skips the attach even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return DiscoverLocationCardBinding(view)
        }
    }
}
