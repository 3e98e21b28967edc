/*
 * Builds a typed holder for one inflated store_preview_item_list row through the companion's
 * inflate. It inflates the layout and fills each of the seven child fields by id. Any missing id
 * stops construction with a NullPointerException naming the resource, so a returned binding has
 * every field set.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** View binding of layout store_preview_item_list: one bag row of the store sheet. */
class StorePreviewItemListBinding(
    private val rootView: LinearLayout,
    val header: TextView,
    val logo: ImageView,
    val itemName: TextView,
    val itemInfo: TextView,
    val itemPrice: TextView,
    val stockIcon: TextView,
    val border: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StorePreviewItemListBinding {
            val root = inflater.inflate(R.layout.store_preview_item_list, parent, attachToParent) as LinearLayout
            // The lookup includes root itself, and border only has to be some View, so a view of
            // any class with that id is accepted.
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return StorePreviewItemListBinding(
                root,
                required(R.id.header),
                required(R.id.logo),
                required(R.id.itemName),
                required(R.id.itemInfo),
                required(R.id.itemPrice),
                required(R.id.stockIcon),
                required(R.id.border),
            )
        }
    }
}
