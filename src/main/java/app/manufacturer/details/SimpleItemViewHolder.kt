package app.manufacturer.details

import app.databinding.NpsRatingBaseBinding
import app.paging.ui.RatingExtraHolder

/**
 * View holder for the NPS rating row, passing its binding and callback to the base holder.
 */
class SimpleItemViewHolder(
    val binding: NpsRatingBaseBinding,
    itemChangedCallback: ItemContract,
) : RatingExtraHolder(binding,
    itemChangedCallback)
