package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card inviting the user to apply for a job. */
class JobApplicationBucket(val bucket: DiscoverBucket) : CarouselItem()
