/*
 * Shows one discover bucket as a row: a header at position 0, then a card for each SeltaRiaItem.
 * setBucket diffs the new items against the current ones and shifts every change by one to make
 * room for the header. Binding a card also starts a coroutine on the holder. The coroutine counts
 * down to the pickup end in 30-second steps and then marks the card as ended. The job is cancelled
 * when the holder is rebound or recycled. The header layout and card width both depend on
 * displayType.
 */
package app.discover2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.core.util.Consumer as ResultConsumer
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.CoroutineUtils
import databinding.DiscoverFlashSalesItemBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.databinding.TextviewNoMarginBinding as DiscoverFlashSalesItemInfoBinding
import app.ui.TimeUtil
import app.utils.dp
import util.isEmptyUrl
import util.loadImage
import util.loadLogo
import kotlin.time.Duration.Companion.seconds

class SeltaRiaAdapter(
    val displayType: ComponentHostC,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Seconds are dropped and hours are not wrapped. For example, 5,400,000 ms gives 5400 s, which
     * is 1 h and 30 min, shown as "01:30".
     */
    fun formatTime(timeMillis: Long): String {
        val seconds = timeMillis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return "%02d:%02d".format(hours, minutes)
    }

    /**
     * This list holds the cards only, so card i sits at adapter position i+1.
     */
    val items = ArrayList<SeltaRiaItem>()

    /**
     * Binding the header before setBucket has run throws, because this property is still
     * uninitialized.
     */
    lateinit var bucket: DiscoverBucket
        private set

    var onItemClick: ResultConsumer<Any>? = null

    /** A tap on the row's header: all the bucket's sales. */
    var onHeaderClick: ((android.view.View) -> Unit)? = null

    fun setBucket(bucket: DiscoverBucket) {
        this.bucket = bucket
        // Entries that are not SeltaRiaItem are dropped; a null item list becomes empty, which
        // leaves only the header row.
        val newItems = bucket.items?.filterIsInstance<SeltaRiaItem>()?.let { ArrayList(it) } ?: ArrayList()
        // The diff has to be computed against the old contents before they are replaced. The
        // changes are sent only after the list has been swapped.
        val diffCallback = SeltaRiaDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        // The diff counts items from 0, the adapter from the header: each update moves one row down.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
        })
    }

    // Position 0 holds the bucket info header
    override fun getItemCount() = items.size + 1

    /**
     * View types are layout resource IDs, and onCreateViewHolder maps each one back to a holder.
     * The header layout follows displayType.
     */
    override fun getItemViewType(position: Int) = if (position == 0) {
        when (displayType) {
            ComponentHostC.STACKED -> R.layout.discover_flash_sales_item_info
            ComponentHostC.NORMAL -> R.layout.discover_flash_sales_item_info_vertical
        }
    } else {
        R.layout.discover_flash_sales_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeltaRiaViewHolder -> {
                // One is subtracted because position 0 is the header.
                val item = items[position - 1] as SeltaRiaItem

                val timeLeft = item.pickupInterval.intervalEnd?.let { TimeUtil.parseUtcMillis(it) }
                val currentTimeMillis = System.currentTimeMillis()
                // The card counts as ended when the end time is less than one second away or
                // already past. If the end time is missing or cannot be parsed, the card never
                // counts as ended.
                val isGone = timeLeft?.let { it - currentTimeMillis < 1000.toLong() } == true

                // The holder gives back this adapter, and its displayType and formatTime are read
                // from it below.
                val adapter = holder.listener
                val binding = holder.binding

                holder.bindCollectState(adapter, item, isGone)

                when (adapter.displayType) {
                    ComponentHostC.STACKED -> {
                        binding.space.isVisible = true
                        // A stacked card has a fixed width of 182 dp. A normal card fills its
                        // parent and hides the spacer.
                        binding.primaryView.layoutParams.width = 182.dp
                    }
                    ComponentHostC.NORMAL -> {
                        binding.space.isVisible = false
                        binding.primaryView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

                if (item.information.coverPicture.currentUrl.isEmptyUrl()) {
                    // With an empty URL the image is cleared, so a recycled view does not keep the
                    // previous store's picture.
                    binding.storeCoverImage.setImageResource(android.R.color.transparent)
                } else {
                    loadImage(item.information.coverPicture.currentUrl, binding.storeCoverImage)
                }
                if (item.store.logoPicture.currentUrl.isEmptyUrl()) {
                    binding.ivStoreLogo.setImageResource(android.R.color.transparent)
                } else {
                    loadLogo(item.store.logoPicture.currentUrl, binding.ivStoreLogo)
                }

                binding.storeName.text = item.store.storeNameAndBranch
                binding.distance.text = CoroutineUtils.formatDistance(item.distance)
                binding.price.text = CoroutineUtils.formatPrice(item.information.displayPrice)

                if (timeLeft != null) {
                    val internalTimeLeft = timeLeft - currentTimeMillis
                    // A holder may be rebound while its old countdown is still running. Without
                    // this cancel, two jobs would write to the same timer text.
                    if (holder.collectJob?.isActive == true) {
                        holder.collectJob?.cancel()
                        holder.collectJob = null
                    }
                    holder.collectJob = holder.coroutineScope.launch {
                        // For example, 65,000 ms left emits 65,000, 35,000 and 5,000, shown as
                        // "00:01", "00:00" and "00:00". At about 90 s the value drops to -25,000,
                        // the loop ends and the card is marked as ended.
                        flow {
                            var value = internalTimeLeft
                            while (value >= 0) {
                                emit(value)
                                value -= 30.seconds.inWholeMilliseconds
                                delay(30.seconds.inWholeMilliseconds)
                            }
                        }.collect {
                            binding.collectTimer.text = adapter.formatTime(it)
                        }
                        // This line runs only when the flow finishes on its own. If the job is
                        // cancelled, it never gets here.
                        holder.bindCollectState(adapter, item, true)
                    }
                }
            }
            is LinearLayoutHolder -> {
                (holder.binding.d as TextView).text = bucket.description
                // The listener is read at tap time, so it can be set after binding.
                holder.itemView.setOnClickListener { view -> onHeaderClick?.invoke(view) }
            }
            is TextViewHolder -> {
                // The stacked header shows the subtitle, while the vertical header shows the
                // description.
                holder.binding.secondary.text = bucket.subtitle
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.discover_flash_sales_item -> SeltaRiaViewHolder(this, DiscoverFlashSalesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        R.layout.discover_flash_sales_item_info -> TextViewHolder(DiscoverFlashSalesItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        R.layout.discover_flash_sales_item_info_vertical -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.discover_flash_sales_item_info_vertical, parent, false)
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
            LinearLayoutHolder(j3_2(view as LinearLayout, 5, description))
        }
        else -> throw Exception("There is no match for viewType -> $viewType")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? SeltaRiaViewHolder)?.let {
            // Cancelling the job on recycle stops a countdown from writing into a view that gets
            // bound to another item.
            if (it.collectJob?.isActive == true) {
                it.collectJob?.cancel()
                it.collectJob = null
            }
        }
        super.onViewRecycled(holder)
    }
}
