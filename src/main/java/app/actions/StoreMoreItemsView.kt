package app.actions

import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.biometric.u_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q0_2
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import androidx.viewbinding.ViewBindings

/**
 * Items are fixed when the view is built; the grid span is chosen from their count in init.
 */
class StoreMoreItemsView(
    context: StoreViewActivity,
    val items: List<Item>,
    val storeName: String?,
    val storeId: String?
) : StoreInfoView(context) {
    val binding: u_2
    override fun bind(store: StoreInformation) {
        this.store = store
        (binding.f as TextView).text = context.getText(R.string.store_view_more_from_this_store_title)
        (binding.e as RecyclerView).adapter = StoreItemsAdapter(items, storeName, storeId)
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.store_view_more_item, this, false)
        addView(root)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val loaderView = ViewBindings.findChildViewById<View>(root, R.id.loaderView) as TGTGLoadingView?
            ?: throw missingView(R.id.loaderView)
        val layout = root as RelativeLayout
        val rvStoreList = ViewBindings.findChildViewById<View>(root, R.id.rvStoreList) as RecyclerView?
            ?: throw missingView(R.id.rvStoreList)
        val title = ViewBindings.findChildViewById<View>(root, R.id.title) as TextView?
            ?: throw missingView(R.id.title)
        binding = u_2(layout, loaderView, layout, rvStoreList, title, 13)
        (binding.e as RecyclerView).setLayoutManager(GridLayoutManager(context, if (items.size > 1) 2 else items.size, 0, false))
        // Attaches a snap helper to the horizontal list.
        q0_2().a(binding.e as RecyclerView)
    }
}
