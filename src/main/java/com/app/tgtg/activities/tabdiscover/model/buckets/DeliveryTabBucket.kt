package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card leading to the delivery tab. */
class DeliveryTabBucket(val bucket: DiscoverBucket) : DiscoverBucket2()
