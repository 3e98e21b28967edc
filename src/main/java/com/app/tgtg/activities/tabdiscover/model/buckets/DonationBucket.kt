package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card of a donation a charity user can collect. */
class DonationBucket(val bucket: DiscoverBucket) : DiscoverBucket2()
