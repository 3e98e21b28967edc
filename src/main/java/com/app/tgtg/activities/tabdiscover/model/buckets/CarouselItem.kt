package com.app.tgtg.activities.tabdiscover.model.buckets

/** A card that can stand in a carousel row. */
abstract class CarouselItem : DiscoverBucket2()
