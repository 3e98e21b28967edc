/*
 * Maps a mutable list of typed entries onto RecyclerView rows and tracks whether a loading row is
 * shown. getItemViewType turns each entry's ItemType2 into a view type, 0 for the loading row and
 * 1 to 5 otherwise, and onBindViewHolder passes the holder to bindItem, which casts it to the
 * holder class expected for that type. add and addAll append and announce only the inserted range,
 * while showLoading and removeLoading toggle the flag that getItemViewType consults. The list is
 * the caller's own instance, so changes made outside this adapter send no notifications.
 */
package app.paging.ui

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.about.FocusRunnable
import app.manufacturer.details.PagedItemViewHolder

abstract class ItemAdapter(adapterCallback: AdapterCallback, items: ArrayList<ListItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * add and addAll dereference this with !!, so it must be non-null before they are called;
     * removeLoading and getItemCount accept null.
     */
    @JvmField
    val items: MutableList<ListItem>?
    private var loading = false

    /**
     * These view-type codes start at 1 because getItemViewType keeps 0 for the loading row.
     */
    val BASE_ITEM = 1

    val ITEM_EXTRA_1: Int = 2

    val ITEM_EXTRA_2 = 3

    val ITEM_EXTRA_3 = 4

    val ITEM_EXTRA_4 = 5

    init {
        this.items = items
    }

    fun add(item: ListItem) {
        val list: MutableList<ListItem> = items!!
        val size: Int = list.size
        list.add(item)
        notifyItemRangeInserted(size, 1)
    }

    fun addAll(items: MutableList<ListItem>) {
        val list: MutableList<ListItem> = this.items!!
        val size: Int = list.size
        list.addAll(items)
        notifyItemRangeInserted(size, items.size)
    }

    fun showLoading() {
        // The runnable is posted to the main looper and runs later, but the flag is set at once,
        // so a second call made before it runs posts nothing.
        if (loading == false) {
            Handler(Looper.getMainLooper()).post(
                FocusRunnable(
                    12,
                    this
                )
            )
        }
        loading = true
    }

    open fun bindItem(holder: BaseHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == BASE_ITEM) {
            (holder as ItemHolder).bind(items?.get(position))
        } else if (itemViewType == ITEM_EXTRA_1) {
            val loadingHolder = holder as LoadingHolder
            // the item is read but not used by this holder
            items?.get(position)
            val pagedHolder = loadingHolder as PagedItemViewHolder
            pagedHolder.binding.contentLayout.setOnClickListener(
                com.adyen.checkout.qrcode.b_2(12, pagedHolder)
            )
        } else if (itemViewType == ITEM_EXTRA_2) {
            (holder as ExtraHolder).bind(items?.get(position))
        } else if (itemViewType == ITEM_EXTRA_3) {
            holder as ExtraHolder1
            // the item is read but not used by this holder
            items?.get(position)
        } else if (itemViewType == ITEM_EXTRA_4) {
            holder as ExtraHolder2
            // the item is read but not used by this holder
            items?.get(position)
        } else if (itemViewType == 0) {
            holder.bindLoading()
        }
    }

    fun removeLoading() {
        val list = items
        if (list == null || list.isEmpty()) {
            loading = false
        } else {
            if (loading == true) {
                // This assumes the loading row is the last entry; with 8 entries, index 7 is
                // removed and announced.
                val i = list.size - 1
                list.removeAt(i)
                notifyItemRemoved(i)
            }
            loading = false
        }
    }

    final override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    final override fun getItemViewType(position: Int): Int {
        if (loading) {
            // A LOADING_ITEM entry gets view type 0 only while the flag is set; otherwise it falls
            // through and is reported as BASE_ITEM.
            if (ItemType2.LOADING_ITEM == items?.get(position)?.itemType) {
                // view type of the loading row
                return 0
            }
        }
        var viewType = BASE_ITEM

        val type = items?.get(position)?.itemType
        // Any type not matched below, including a null entry, keeps BASE_ITEM.
        if (ItemType2.BASE_ITEM != type) {
            if (ItemType2.ITEM_EXTRA_1 == type) {
                viewType = ITEM_EXTRA_1
            } else if (ItemType2.ITEM_EXTRA_2 == type) {
                viewType = ITEM_EXTRA_2
            } else if (ItemType2.ITEM_EXTRA_3 == type) {
                viewType = ITEM_EXTRA_3
            } else if (ItemType2.ITEM_EXTRA_4 == type) {
                viewType = ITEM_EXTRA_4
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder passed in must extend BaseHolder, or this cast throws.
        bindItem(holder as BaseHolder, position)
    }
}
