/*
 * A discover row that wraps one server bucket and is drawn with the flash sales view layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** The flash sales row. */
class SeltaRiaBucket(val bucket: DiscoverBucket) : DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_flash_sales_view
}
