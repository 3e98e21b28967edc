/*
 * Wraps a DiscoverBucket as a DiscoverBucket2 that is drawn with the supermarket bucket layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class StoreBucket(val storeBucket: DiscoverBucket): DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_supermarket_bucket_view
}
