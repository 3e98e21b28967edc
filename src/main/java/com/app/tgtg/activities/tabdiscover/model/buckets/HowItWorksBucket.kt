package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card explaining how the app works. */
class HowItWorksBucket(val bucket: DiscoverBucket) : CarouselItem()
