package com.app.tgtg.model.remote.voucher

import com.app.tgtg.R

/**
 * How a voucher's store list applies: not at all, only these stores, or all but these stores.
 * filterString is the heading shown above the store list.
 */
enum class FilterType(val filterString: Int) {
    NONE(R.string.voucher_details_store_list_none),
    WHITELIST(R.string.voucher_details_store_list_whitelist),
    BLACKLIST(R.string.voucher_details_store_list_blacklist)
}
