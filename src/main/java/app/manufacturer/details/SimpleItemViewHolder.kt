/*
 * Holder for NPS rating rows that hands its binding and callback to ExtraHolder2 unchanged.
 */
package app.manufacturer.details

import app.databinding.NpsRatingBaseBinding
import app.paging.ui.ExtraHolder2

class SimpleItemViewHolder(
    val binding: NpsRatingBaseBinding,
    itemChangedCallback: ItemContract,
) : ExtraHolder2(binding,
    itemChangedCallback)
