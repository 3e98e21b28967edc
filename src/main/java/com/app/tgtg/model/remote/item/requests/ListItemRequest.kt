package com.app.tgtg.model.remote.item.requests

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
    val expandRadiusIfNotEnoughItems: Boolean? = null
) {
    /**
     * Page and page size go into one Paging; a page size without a page asks for the first page.
     */
    class Builder {
        private var userId: String? = null
        private var origin: LatLngInfo? = null
        private var radius: Double? = null
        private var page: Int? = null
        private var pageSize: Int? = null
        private var hiddenOnly: Boolean? = null
        private var expandRadiusIfNotEnoughItems: Boolean? = null

        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setLocation(origin: LatLngInfo) = apply { this.origin = origin }
        fun setRadius(radius: Double) = apply { this.radius = radius }
        fun setPage(page: Int) = apply { this.page = page }
        fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }
        fun setHiddenOnly(hiddenOnly: Boolean) = apply { this.hiddenOnly = hiddenOnly }
        fun setExpandRadiusIfNotEnoughItems(expand: Boolean) = apply { this.expandRadiusIfNotEnoughItems = expand }

        fun build(): ListItemRequest {
            val paging = if (page == null && pageSize == null) null else Paging(page ?: 0, pageSize ?: 20)
            return ListItemRequest(userId, origin, radius, paging, hiddenOnly, expandRadiusIfNotEnoughItems)
        }
    }
}
