/*
 * Binds a province row by showing the item's text in the title view.
 */
package app.address

import app.databinding.TextBinding

class ItemViewHolder(
    private val itemBinding: TextBinding
) : AbstractItemViewHolder(itemBinding.root) {
    override fun bind(
        item: ProvinceAdapterItem,
        isSelected: Boolean,
    ) {
        itemBinding.titleText.text = item.text
    }
}
