/*
 * Shows a fixed list of store modules in a RecyclerView and gives each module kind its own view
 * type. getItemViewType records each kind's list position in companion fields. onCreateViewHolder
 * reads those fields to hand back that same module instance as the holder's view, so RecyclerView
 * must ask for a type before it creates the holder. The positions live in the companion, so every
 * adapter instance shares them.
 */
package app.storeview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.StoreAddressView
import app.actions.StoreContactDetailsView
import app.actions.StoreDescriptionView
import app.actions.StoreInfoView
import app.actions.StoreMoreItemsView
import com.app.tgtg.model.remote.item.StoreInformation

class StoreViewAdapter(val store: StoreInformation) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val modules = ArrayList<StoreInfoView>()

    public override fun getItemCount(): Int {
        return modules.size
    }

    // Each module kind has its own view type; its position is remembered for onCreateViewHolder.
    public override fun getItemViewType(i: Int): Int {
        // Example: for [address, description, contact], position 1 yields type 2 and sets
        // filterPosition to 1; any other StoreInfoView subtype throws.
        val module = modules[i]
        return if (module is StoreAddressView) {
            infoPosition = i
            0
        } else if (module is StoreMoreItemsView) {
            itemsPosition = i
            1
        } else if (module is StoreDescriptionView) {
            filterPosition = i
            2
        } else if (module is StoreContactDetailsView) {
            footerPosition = i
            3
        } else {
            throw IllegalArgumentException("Invalid position $i")
        }
    }


    /**
     * Every holder binds the same store, whatever its position.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as StoreItemViewHolder2).base.bind(
            store
        )
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val storeInfoView: StoreInfoView
        storeInfoView = when (i) {
            0 -> {
                modules[infoPosition]
            }
            1 -> {
                modules[itemsPosition]
            }
            2 -> {
                modules[filterPosition]
            }
            3 -> {
                modules[footerPosition]
            }
            else -> {
                throw IllegalArgumentException("Unknown view type $i")
            }
        }
        return StoreItemViewHolder2(
            storeInfoView
        )
    }

    /**
     * Replaces the list in place; the callback sets it before attaching the adapter to the list
     * view.
     */
    fun setModules(viewMap: ArrayList<StoreInfoView>) {
        modules.clear()
        modules.addAll(viewMap)
    }

    companion object {
        var infoPosition = 0
        var itemsPosition = 1
        var filterPosition = 2
        var footerPosition: Int = 3
    }
}
