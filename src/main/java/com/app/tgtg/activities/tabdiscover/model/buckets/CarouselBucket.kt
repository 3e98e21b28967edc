package com.app.tgtg.activities.tabdiscover.model.buckets

/** A row of cards the user swipes through. */
class CarouselBucket(val rows: ArrayList<CarouselItem>) : DiscoverBucket2()
