package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.tracking.ListType
import com.app.tgtg.model.remote.item.response.Item
import tracking.BucketImpression

/**
 * The lists' impression helper: turns the rows a list shows completely into impressions (item,
 * stock, position, pictures, store) and hands each to the list's callback, which stores it.
 */
class ImageLoader {

    /**
     * Reports the completely visible rows of [items] (the adapter's rows in order; rows without an
     * item are null) as seen in [listType], within the discover bucket [bucketId] if any.
     */
    fun trackImpressions(
        items: List<Item?>,
        bucketId: String?,
        layoutManager: LinearLayoutManager,
        listType: ListType,
        resultHandler: ((BucketImpression) -> Unit)? = null,
        listener: ((BucketImpression) -> Unit)? = null,
    ) {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first < 0 || last < first) return
        val horizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL
        for (position in first..minOf(last, items.size - 1)) {
            val item = items[position] ?: continue
            val impression = BucketImpression(
                itemId = item.information.itemId,
                itemStock = item.itemsAvailable,
                discoverBucketId = bucketId,
                itemPositionHorizontal = if (horizontal) position else null,
                itemPositionVertical = if (horizontal) null else position,
                coverPictureId = item.information.coverPicture.pictureId,
                logoPictureId = item.logoPicture.pictureId,
                storeName = item.store.storeName,
            )
            resultHandler?.invoke(impression)
            listener?.invoke(impression)
        }
    }

    /** The same report for the browse list, whose callback comes last. */
    fun logImpressions(
        items: List<Item?>,
        bucketId: String?,
        layoutManager: LinearLayoutManager,
        listType: ListType,
        callback: (BucketImpression) -> Unit,
    ) = trackImpressions(items, bucketId, layoutManager, listType, callback)
}
