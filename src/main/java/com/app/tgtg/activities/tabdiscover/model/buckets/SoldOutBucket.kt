package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The header saying the bags around the user are sold out ([soldOut]) or almost. */
class SoldOutBucket(val bucket: DiscoverBucket, val soldOut: Boolean) : DiscoverBucket2()
