package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card inviting the user to apply for a job (drawn by CareersCardView). */
class JobApplicationBucket(val bucket: DiscoverBucket) : CarouselItem() {
    override fun getLayoutFile(): Int = R.layout.discover_careers
}
