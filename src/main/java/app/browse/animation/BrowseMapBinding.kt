package app.browse.animation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay

/**
 * View binding of the browse map page (layout browse_map): the map, its radius overlay, the row
 * list of the tapped position, the error box, the "search this area" button and the bottom box
 * that moves with the list.
 */
class BrowseMapBinding(
    val root: FrameLayout,
    val mapContainer: FrameLayout,
    val browseOverlay: BrowseMapOverlay,
    val recyclerView: RecyclerView,
    val linearLayout: LinearLayout,
    val locationLayout: LinearLayout,
    val generatorType: LinearLayout,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseMapBinding {
            val root = inflater.inflate(R.layout.browse_map, parent, attachToParent) as FrameLayout
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BrowseMapBinding(
                root,
                required(R.id.mapContainer),
                required(R.id.browseOverlay),
                required(R.id.recyclerView),
                required(R.id.linearLayout),
                required(R.id.locationLayout),
                required(R.id.generatorType),
            )
        }
    }
}
