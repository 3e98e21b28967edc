/*
 * Wraps a DiscoverBucket as a DiscoverBucket2 that is drawn with the not-live-here layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NotLiveHereBucket(val bucket: DiscoverBucket): DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_not_live_here_view

    /**
     * Returning false makes this bucket unequal to every object, itself included.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
