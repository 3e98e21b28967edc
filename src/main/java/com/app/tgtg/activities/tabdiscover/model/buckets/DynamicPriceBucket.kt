/*
 * A discover row that wraps one server bucket and is drawn with the dynamic pricing card layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card announcing dynamic prices. */
class DynamicPriceBucket(val bucket: DiscoverBucket) : DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_dynamic_pricing_card
}
