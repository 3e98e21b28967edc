/*
 * Shows a horizontal, one-page-at-a-time carousel of discover rows with a row of dot indicators
 * below. setDiscoverRow copies the CarouselBucket's rows into the DiscoverAdapter's list, sets
 * padding, draws the dots and registers a dismiss listener that calls autoAdvance. Scrolling
 * redraws the dots, and timed page advances run on nextPageHandler while the companion flag
 * autoScroll stays on. A fling, caught by mDetector through the touch listener, or reaching the
 * last page turns that flag off. When a dismissal empties the list, selfRemovalRunnable asks the
 * parent to drop the carousel, so it must be set before rows can be dismissed.
 */
package app.discover.cards

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import j3.ResultConsumer
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.customview.SpeedyLinearLayoutManager
import app.discover2.DiscoverAdapter
import app.databinding.RecyclerBaseBinding
import app.util.ViewUtils

class CarouselView(context: Context) : BaseComponentHost(context) {

    /**
     * lateinit, so reading bucket before a CarouselBucket has been bound throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var discoverRow: DiscoverBucket2

    val bucket: DiscoverBucket2
        get() = discoverRow

    /**
     * The setter gets a different JVM name because the property setter and the explicit
     * setSelfRemovalRunnable(Runnable) below would otherwise have the same JVM signature.
     */
    @set:JvmName("setSelfRemovalRunnableValue")
    var selfRemovalRunnable: Runnable? = null
    private var items = ArrayList<DiscoverBucket2>()

    val binding = RecyclerBaseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Handler() binds to the Looper of the thread that first touches this lazy value, the thread
     * that first calls updateDots or autoAdvance.
     */
    private val nextPageHandler: Handler by lazy { Handler() }
    /**
     * With kind 0, TouchDispatchListener feeds every touch on the recycler to mDetector and
     * returns the detector's result, which lets a fling switch autoScroll off.
     */
    val touchListener: View.OnTouchListener = TouchDispatchListener(0, this)
    private val layoutManager: SpeedyLinearLayoutManager
    val adapter: DiscoverAdapter
    lateinit var mDetector: GestureDetector

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutManager = SpeedyLinearLayoutManager()
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // PagerSnapHelper makes each scroll settle on a single page, so
        // findFirstVisibleItemPosition matches the page shown.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        adapter = DiscoverAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnTouchListener(touchListener)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            updateDots(firstVisibleItem)
            // Re-evaluated on each scroll because dismissals can shrink the list. For example, two
            // rows give 24dp side padding and one row gives 8dp.
            val shouldSetMargins = adapter.buckets.size > 1
            setCarouselPadding(shouldSetMargins)
        } })
        mDetector = GestureDetector(context, FlingThresholdListener())
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        if (discoverRow !is CarouselBucket) return
        this.discoverRow = discoverRow
        // A fresh list, so removals from the adapter's list never change discoverRow.rows.
        items = ArrayList<DiscoverBucket2>().apply {
            addAll(discoverRow.rows)
        }
        setCarouselPadding(items.size > 1)
        val backingList = items
        val discoverRows = adapter.buckets   // keep same instance
        with(discoverRows) {
            clear()
            addAll(backingList)
        }
        // The list was replaced wholesale, so every item is rebound.
        adapter.notifyDataSetChanged()
        // The argument is ignored. Each dismissal reported by the adapter runs autoAdvance on this
        // carousel.
        adapter.dismissListener = object : ResultConsumer { override fun accept(p0: Any?) = autoAdvance(this@CarouselView) }
        // Draws the dots for page 0 straight away, before any scroll event fires.
        updateDots(0)
    }

    /**
     * Rebuilds the indicator from scratch. A negative position, as when nothing is visible, leaves
     * no dots. Otherwise there is one 7dp dot with 9dp side margins per row, and only the current
     * one is filled. For example, three rows at position 1 give empty, filled, empty.
     */
    fun updateDots(firstVisibleItem: Int) {
        val dotsList = ArrayList<TextView>()
        binding.rootLayout.removeAllViews()
        if (firstVisibleItem < 0) return
        // don't show a page control for only one page
        if (adapter.buckets.size > 1) {
            val length = adapter.buckets.size
            for (i in 0 until length) {
                val textView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(ViewUtils.dpToPx(9), 0, ViewUtils.dpToPx(9), 0)
                layoutParams.height = ViewUtils.dpToPx(7)
                layoutParams.width = ViewUtils.dpToPx(7)
                textView.layoutParams = layoutParams
                // fill in dot for the correct page
                textView.background =
                    if (i == firstVisibleItem) context.getDrawable(R.drawable.discover_carousel_filled_dot_background)
                    else context.getDrawable(R.drawable.discover_carousel_empty_dot_background)
                dotsList.add(textView)
            }
            // add dots to the layout
            for (dot in dotsList) {
                binding.rootLayout.addView(dot)
                // Each pass removes pending callbacks before posting, so only one advance stays
                // queued, 3000 ms out. For example, with 3 rows at position 0 the carousel moves
                // to 1. At position 1 it moves to 2, the last page, and autoScroll becomes false.
                if (autoScroll) {
                    val nextPage = firstVisibleItem + 1
                    val runnable = Runnable {
                        try {
                            // if the next page is "valid", scroll to it
                            if ((nextPage <= length - 1) && (nextPage >= 0)) {
                                binding.recyclerView.scrollToPosition(nextPage)
                            }
                            // If the next page is the last, do not continue scrolling
                            if (nextPage == length - 1) autoScroll = false
                        } catch (e: Exception) {

                        }
                    }
                    nextPageHandler.removeCallbacksAndMessages(null)
                    nextPageHandler.postDelayed(runnable, 3000)
                }
            }
        }
    }

    /**
     * More than one page gets 24dp on both sides; a single page gets 8dp.
     */
    private fun setCarouselPadding(shouldSetMargins: Boolean) {
        if (shouldSetMargins) {
            binding.recyclerView.setPadding(ViewUtils.dpToPx(24), 0, ViewUtils.dpToPx(24), 0)
        } else {
            binding.recyclerView.setPadding(ViewUtils.dpToPx(8), 0, ViewUtils.dpToPx(8), 0)
        }
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /**
     * autoScroll lives in the companion, so one flag is shared by every CarouselView. A fling or
     * reaching the last page in one carousel stops auto advance in all of them.
     */
    companion object {
        // Whether the carousel moves on to the next page by itself
        var autoScroll = true
        /**
         * Runs after a dismissal. An empty list cancels pending page changes and runs
         * selfRemovalRunnable, which does nothing if unset. Otherwise, 100 ms later and only if
         * autoScroll is still on, it moves to the page after the first visible one and redraws the
         * dots. For example, 4 rows with page 1 visible go to page 2.
         */
        fun autoAdvance(carousel: CarouselView) {
            // If we have an empty carousel, request the parent remove the view.
            if (carousel.adapter.buckets.isEmpty()) {
                carousel.nextPageHandler.removeCallbacksAndMessages(null)
                carousel.selfRemovalRunnable?.run()
            } else {
                val h = Handler()
                h.postDelayed({
                    if (autoScroll) {
                        val layoutManager = carousel.layoutManager
                        val nextPage = layoutManager.findFirstVisibleItemPosition() + 1
                        val length = carousel.adapter.buckets.size
                        // if the next page is "valid", scroll to it
                        if ((nextPage <= length - 1) && (nextPage >= 0)) {
                            carousel.layoutManager.scrollToPosition(nextPage)
                            carousel.updateDots(nextPage)
                        }
                        // If the next page is the last, do not continue scrolling
                        if (nextPage == length - 1) autoScroll = false
                    }
                }, 100)
            }
        }
    }
}
