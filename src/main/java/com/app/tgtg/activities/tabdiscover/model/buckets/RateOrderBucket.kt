/*
 * Wraps a DiscoverBucket as a DiscoverBucket2 that is drawn with the rating layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class RateOrderBucket(val bucket: DiscoverBucket): DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_rating
}
