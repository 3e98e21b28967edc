/*
 * Inflates store_preview_bottom_sheet_fragment and resolves its views by id into a binding that
 * the companion's inflate builds. The root LinearLayout fills two slots: rootView, which getRoot
 * returns, and storePreviewBottomSheet. Both therefore refer to the same view.
 */
package databinding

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
 * View binding of layout store_preview_bottom_sheet_fragment: the store sheet (logo, name, branch,
 * distance, "about the store", close) over the list of the store's bags.
 */
class StorePreviewBottomSheetFragmentBinding(
    private val rootView: LinearLayout,
    val storePreviewBottomSheet: LinearLayout,
    val imClose: ImageView,
    val ivStoreLogo: ImageView,
    val storeName: TextView,
    val branchName: TextView,
    val distance: TextView,
    val storePreviewAbout: TextView,
    val rvItemList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StorePreviewBottomSheetFragmentBinding {
            val root = inflater.inflate(R.layout.store_preview_bottom_sheet_fragment, parent, attachToParent) as LinearLayout
            // root.findViewById also checks root itself. T comes from the constructor parameter
            // each call fills, so a view of another class fails with ClassCastException when
            // passed in. A missing id throws a NullPointerException naming the resource.
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return StorePreviewBottomSheetFragmentBinding(
                root,
                root,
                required(R.id.imClose),
                required(R.id.ivStoreLogo),
                required(R.id.storeName),
                required(R.id.branchName),
                required(R.id.distance),
                required(R.id.storePreviewAbout),
                required(R.id.rvItemList),
            )
        }
    }
}
