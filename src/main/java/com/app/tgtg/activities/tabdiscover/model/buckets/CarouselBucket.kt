package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R

/** A row of cards the user swipes through (drawn by CarouselView). */
class CarouselBucket(val rows: ArrayList<CarouselItem>) : DiscoverBucket2() {
    override fun getLayoutFile(): Int = R.layout.discover_carousel
}
