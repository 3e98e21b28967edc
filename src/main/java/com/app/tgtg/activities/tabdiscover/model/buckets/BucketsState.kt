package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * The discover page as DiscoverRepository made it from the server's buckets: the rows in the
 * server's order, and whether items are available around the user.
 */
class BucketsState(
    val itemAvailabilityStatus: String?,
    val items: ArrayList<DiscoverBucket2>
) {
    fun add(bucket: DiscoverBucket2) {
        items.add(bucket)
    }
}
