/*
 * Loading-row holder that passes its AboutBinding and item callback straight to LoadingHolder,
 * adding no behaviour.
 */
package app.manufacturer.details

import app.databinding.AboutBinding
import app.paging.ui.LoadingHolder

class PagedItemViewHolder(
        val binding: AboutBinding,
        val itemChangedCallback: ItemContract,
) : LoadingHolder(binding, itemChangedCallback)
