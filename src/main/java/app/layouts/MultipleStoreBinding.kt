package app.layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * View binding of layout item_list_map_multiple_store: a row of the browse map's list for a
 * position with several stores. Collapsed it shows up to five store logos (and "+n" for more);
 * "show more" opens the list of the stores under a header whose arrow closes it again.
 */
class MultipleStoreBinding(
    private val rootView: LinearLayout,
    val showMoreContainer: LinearLayout,
    val logosRow: LinearLayout,
    val moreStoresText: TextView,
    val itemsHeader: LinearLayout,
    val arrowView: ImageView,
    val itemsList: RecyclerView,
    val storeCounter: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MultipleStoreBinding {
            val view = inflater.inflate(R.layout.item_list_map_multiple_store, parent, false)
            if (attachToParent) parent?.addView(view)
            val root = view as LinearLayout
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return MultipleStoreBinding(
                root,
                required(R.id.showMoreContainer),
                required(R.id.logosRow),
                required(R.id.moreStoresText),
                required(R.id.itemsHeader),
                required(R.id.arrowView),
                required(R.id.itemsList),
                required(R.id.storeCounter),
            )
        }
    }
}
