/*
 * Holds the request body for item lists. Callers fill a Builder through chained setters in any
 * order, and build turns its private state into an immutable ListItemRequest. The paging settings
 * are folded into one Paging, and a ConsentState filter is spread over five request fields,
 * dropping values that ask for nothing. Properties left unset stay null.
 */
package com.app.tgtg.model.remote.item.requests

import app.feedback.reasons.ConsentState
import app.feedback.reasons.DietCategory
import app.feedback.reasons.ItemCategory
import app.feedback.reasons.SortByType
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of listing or counting items around a place; built with Builder.
 */
@Serializable
data class ListItemRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    val paging: Paging? = null,
    @SerialName("hidden_only")
    val hiddenOnly: Boolean? = null,
    @SerialName("expand_radius_if_not_enough_items")
    val expandRadiusIfNotEnoughItems: Boolean? = null,
    @SerialName("with_stock_only")
    val withStockOnly: Boolean? = null,
    @SerialName("search_phrase")
    val searchPhrase: String? = null,
    @SerialName("item_categories")
    val itemCategories: List<ItemCategory>? = null,
    @SerialName("diet_categories")
    val dietCategories: List<DietCategory>? = null,
    /** The order the list is asked in. */
    @SerialName("sort_by")
    val sortBy: SortByType? = null
) {
    /**
     * Page and page size go into one Paging; a page size without a page asks for the first page.
     */
    class Builder {
        /**
         * Every setting starts null and stays null in the built request unless its setter is
         * called; calling a setter again overwrites the earlier value.
         */
        private var userId: String? = null
        private var origin: LatLngInfo? = null
        private var radius: Double? = null
        private var page: Int? = null
        private var pageSize: Int? = null
        private var hiddenOnly: Boolean? = null
        private var expandRadiusIfNotEnoughItems: Boolean? = null
        /**
         * Kept whole here and expanded only in build.
         */
        private var filter: ConsentState? = null

        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setLocation(origin: LatLngInfo) = apply { this.origin = origin }
        fun setRadius(radius: Double) = apply { this.radius = radius }
        fun setPage(page: Int) = apply { this.page = page }
        fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }
        fun setHiddenOnly(hiddenOnly: Boolean) = apply { this.hiddenOnly = hiddenOnly }
        fun setExpandRadiusIfNotEnoughItems(expand: Boolean) = apply { this.expandRadiusIfNotEnoughItems = expand }
        /** The list filters: only what they ask for is sent. */
        fun setFilter(filter: ConsentState) = apply { this.filter = filter }

        fun build(): ListItemRequest {
            // With neither page nor size set there is no paging; setPage(2) alone gives Paging(2,
            // 20), and setPageSize(50) alone gives Paging(0, 50).
            val paging = if (page == null && pageSize == null) null else Paging(page ?: 0, pageSize ?: 20)
            // Arguments are positional, so their order must follow the constructor; three
            // neighbours are Boolean?, and swapping them would still compile. A false hideSoldOut,
            // empty search text and empty lists become null.
            return ListItemRequest(userId, origin, radius, paging, hiddenOnly, expandRadiusIfNotEnoughItems,
                filter?.hideSoldOut?.takeIf { it }, filter?.searchText?.takeIf { it.isNotEmpty() },
                filter?.foodTypes?.takeIf { it.isNotEmpty() }, filter?.dietaryPrefs?.takeIf { it.isNotEmpty() },
                filter?.sortByType)
        }
    }
}
