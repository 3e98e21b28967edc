package app.browse

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The discover bucket whose full list was opened last ("see all" on a bucket row). */
object BucketSelection {
    @JvmStatic
    var openedBucketDisplayType: String? = null

    @JvmStatic
    var openedBucket: DiscoverBucket? = null
}
