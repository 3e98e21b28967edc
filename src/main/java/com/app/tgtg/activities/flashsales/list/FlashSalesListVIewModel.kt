package com.app.tgtg.activities.flashsales.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.TimeUtil
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * The list of flash sales of a discover bucket (the "DiscoverBucket" extra), as the list screen
 * shows them.
 */
class FlashSalesListVIewModel(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val bucket: DiscoverBucket? get() = savedStateHandle["DiscoverBucket"]

    /** The bucket's title for the screen's header. */
    val title: String? get() = bucket?.bucketTitle

    /** The flash sales still on sale, the one ending first on top. */
    fun items(): List<SeltaRiaItem> =
        bucket?.items.orEmpty()
            .filterIsInstance<SeltaRiaItem>()
            .filter { TimeUtil.timeUntil(it.pickupInterval.intervalEnd) > 0 }
            .sortedBy { TimeUtil.timeUntil(it.pickupInterval.intervalEnd) }
}
