package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The card of a donation a charity user can collect; [fullWidth] when it spans the row without side margins. */
class DonationBucket(val bucket: DiscoverBucket, val fullWidth: Boolean = false) : DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_donation_view
}
