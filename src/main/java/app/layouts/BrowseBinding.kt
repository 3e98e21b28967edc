/*
 * Inflates one map-list row and binds its child views to fields, one id lookup each, so callers
 * never search the view tree again; the root LinearLayout also serves as singleItemView.
 */
package app.layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * View binding of layout item_list_map_single_store: a row of the browse map's list for one
 * store (logo, name, the bag or "various options", pickup time, stock, and "n of m").
 */
class BrowseBinding(
    private val rootView: LinearLayout,
    val singleItemView: LinearLayout,
    val logo: ImageView,
    val storeName: TextView,
    val itemName: TextView,
    val itemInfo: TextView,
    val stockIcon: TextView,
    val storeCounter: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseBinding {
            // Inflated with attachToParent false so that the parent only supplies layout params,
            // and the row is added to it by hand on the next line only when the caller asks.
            val view = inflater.inflate(R.layout.item_list_map_single_store, parent, false)
            if (attachToParent) parent?.addView(view)
            val root = view as LinearLayout
            // A missing id throws at once with its resource name, so a layout that loses a view
            // fails here and not later as a null.
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BrowseBinding(
                root,
                root,
                required(R.id.logo),
                required(R.id.storeName),
                required(R.id.itemName),
                required(R.id.itemInfo),
                required(R.id.stockIcon),
                required(R.id.storeCounter),
            )
        }
    }
}
