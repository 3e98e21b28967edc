package app.manufacturer.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AboutBinding
import app.databinding.EmptyStateBinding
import app.databinding.ItemCardBindingBase
import app.databinding.NpsRatingBinding
import app.databinding.ProgressOverlayBinding
import app.databinding.TextBinding
import app.nps.NpsItem
import app.nps.RatingCallback
import app.paging.ui.BaseHolder
import app.paging.ui.ExtraHolder1
import app.paging.ui.ItemAdapter
import app.paging.ui.ListItem
import app.paging.ui.LoadItemHolder
import com.app.tgtg.R

/**
 * The manufacturer tab's paged list: item cards, the info row (ITEM_EXTRA_1), the empty/too-few
 * row (ITEM_EXTRA_2), the header before the items that cannot be bought now (ITEM_EXTRA_3) and
 * the NPS rating row for delivered orders (ITEM_EXTRA_4).
 */
class PagingManufacturerAdapter(
    val itemChangedCallback: ItemContract,
    items: ArrayList<ListItem>,
) : ItemAdapter(itemChangedCallback, items) {

    /** The orders to rate, shown by the rating row. */
    var ratingList: ArrayList<NpsItem> = ArrayList()

    var npsRatingViewCallback: RatingCallback? = null

    /** How many items of the current page can be bought; the empty row pads by it. */
    var itemsShownCount = 0

    /** The rating entry last updated by the user. */
    var changedPosition = -1

    fun onLoadStarted() = showLoading()

    fun hideLoading() = removeLoading()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BASE_ITEM -> ItemViewHolder(
                DataBindingUtil.inflate<ItemCardBindingBase>(inflater, R.layout.manufacturer_item, parent, false),
                itemChangedCallback,
            )
            ITEM_EXTRA_1 -> PagedItemViewHolder(
                DataBindingUtil.inflate<AboutBinding>(inflater, R.layout.manufacturer_about_item, parent, false),
                itemChangedCallback,
            )
            ITEM_EXTRA_2 -> PaddedItemViewHolder(
                DataBindingUtil.inflate<EmptyStateBinding>(inflater, R.layout.item_list_empty_state, parent, false),
                itemsShownCount,
                itemChangedCallback,
            )
            ITEM_EXTRA_3 -> {
                val binding = DataBindingUtil.inflate<TextBinding>(inflater, R.layout.header_divider, parent, false)
                binding.titleText.setText(R.string.manufacturer_unavailable_header)
                HeaderHolder(binding, itemChangedCallback)
            }
            ITEM_EXTRA_4 -> {
                val binding = NpsRatingBinding(inflater.inflate(R.layout.nps_rating_row, parent, false))
                SimpleItemViewHolder(binding, itemChangedCallback)
            }
            else -> LoadItemHolder(ProgressOverlayBinding.inflate(inflater, parent, false))
        }
    }

    /** The rating row shows the orders to rate, on the entry last updated, and reports to [npsRatingViewCallback]. */
    override fun bindItem(holder: BaseHolder, position: Int) {
        if (getItemViewType(position) == ITEM_EXTRA_4) {
            (holder as SimpleItemViewHolder).binding.npsRatingView.setup(ratingList, changedPosition, npsRatingViewCallback!!)
        } else {
            super.bindItem(holder, position)
        }
    }

    /** The header row before the items that cannot be bought now; it binds nothing. */
    class HeaderHolder(binding: TextBinding, callback: ItemContract) : ExtraHolder1(binding, callback)
}
