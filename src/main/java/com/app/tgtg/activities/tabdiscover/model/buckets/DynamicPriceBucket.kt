package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card announcing dynamic prices. */
class DynamicPriceBucket(val bucket: DiscoverBucket) : DiscoverBucket2()
