package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.SupportedBucket

/** What a discover bucket holds: items, an action card, a header, or stores. */
enum class BucketType {
    ACTION, HEADER, ITEM, STORE;

    companion object {
        /**
         * The buckets a discover request says the app can show, with their display types; the
         * action buckets come first. Donation cards are for charity users only.
         */
        @JvmStatic
        fun getSupportedBuckets(userType: UserType): ArrayList<SupportedBucket> {
            val actions = arrayListOf(
                DisplayType.DYNAMIC_PRICE, DisplayType.DELIVERY_TAB, DisplayType.RATE_ORDER,
                DisplayType.CAROUSEL, DisplayType.HOW_IT_WORKS, DisplayType.JOB_APPLICATION,
                DisplayType.STORE_REFERRAL
            )
            if (userType == UserType.CHARITY_USER) actions.add(DisplayType.DONATION)
            return arrayListOf(
                SupportedBucket(ACTION.name, actions),
                SupportedBucket(HEADER.name, arrayListOf(DisplayType.SOLD_OUT, DisplayType.ALMOST_SOLD_OUT,
                    DisplayType.NOT_LIVE_HERE, DisplayType.NOTHING_NEARBY)),
                SupportedBucket(ITEM.name, arrayListOf(DisplayType.FAVORITES, DisplayType.RECOMMENDATIONS,
                    DisplayType.MANUFACTURER, DisplayType.FLASH_SALES)),
                SupportedBucket(STORE.name)
            )
        }
    }
}
