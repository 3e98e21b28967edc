package app.favorites

import app.databinding.ItemCardBinding
import app.paging.ui.AdapterCallback
import com.app.tgtg.model.remote.item.response.Item

/**
 * Groups an item with its card binding and change callback so they travel together.
 */
class ItemBindingState(
    val item: Item,
    val itemBinding: ItemCardBinding,
    val itemChangedCallback: AdapterCallback,
)
