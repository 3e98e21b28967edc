/*
 * Carries one bind's item, card binding and callback together, so the card's click listener
 * receives them as a single value.
 */
package app.manufacturer.details

import app.databinding.ItemCardBindingBase
import com.app.tgtg.model.remote.item.response.Item

class ItemViewParams(
    val item: Item?,
    itemBinding: ItemCardBindingBase,
    val callback: ItemContract?,
) {
    val itemBinding: ItemCardBindingBase = itemBinding
}
