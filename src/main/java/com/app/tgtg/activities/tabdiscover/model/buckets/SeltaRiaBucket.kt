package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The flash sales row. */
class SeltaRiaBucket(val bucket: DiscoverBucket) : DiscoverBucket2()
