/*
 * Empty-state holder whose bind ignores the item and only pads the root layout: 26dp on the left
 * and right, with 48dp top and bottom when the fixed position is above 0, else 96dp.
 */
package app.manufacturer.details

import app.databinding.EmptyStateBinding
import app.paging.ui.ExtraHolder
import app.paging.ui.ListItem

import app.util.ViewUtils

/**
 * Java callers see this getter as getFixedPosition.
 */
class PaddedItemViewHolder(val binding: EmptyStateBinding, @get:JvmName("getFixedPosition") val position: Int, itemChangedCallback: ItemContract) : ExtraHolder(binding,
        itemChangedCallback) {

    override fun bind(item: ListItem?) {
        if (position > 0) {
            binding.rootLayout.setPadding(ViewUtils.dpToPx(26), ViewUtils.dpToPx(48),
                    ViewUtils.dpToPx(26),
                    ViewUtils.dpToPx(48))
        } else {
            binding.rootLayout.setPadding(ViewUtils.dpToPx(26), ViewUtils.dpToPx(96),
                    ViewUtils.dpToPx(26),
                    ViewUtils.dpToPx(96))
        }
    }
}
