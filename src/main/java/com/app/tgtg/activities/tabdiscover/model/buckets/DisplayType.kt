package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * How the server shows a discover bucket; a request lists the display types the app can show.
 */
enum class DisplayType {
    FAVORITES, RECOMMENDATIONS, MANUFACTURER, FLASH_SALES,
    SOLD_OUT, ALMOST_SOLD_OUT, NOT_LIVE_HERE, NOTHING_NEARBY,
    DYNAMIC_PRICE, DELIVERY_TAB, RATE_ORDER, CAROUSEL, HOW_IT_WORKS, JOB_APPLICATION, DONATION,
    STORE_REFERRAL, USER_REFERRAL
}
