package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The card explaining how the app works; [hasMargins] when its row already spaces it, and
 * [showCloseButton] when the user may dismiss it.
 */
class HowItWorksBucket(
    val bucket: DiscoverBucket,
    val hasMargins: Boolean = false,
    val showCloseButton: Boolean = true,
) : CarouselItem() {
    override fun getLayoutFile(): Int = R.layout.discover_how_does_it_work
}
