/*
 * Wraps a DiscoverBucket and a url as a DiscoverBucket2 drawn with the store referral layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class StoreReferralBucket(val bucket: DiscoverBucket, val url: String): DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_store_referral
}
