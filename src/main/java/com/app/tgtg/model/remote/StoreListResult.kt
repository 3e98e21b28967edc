/*
 * Decodes one page of a store list reply with kotlinx.serialization, along with its page number,
 * limit, server time, message and status code.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.StoreInformation as Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing from the JSON, info stays an empty list and statusCode stays 0.
 */
@Serializable
data class StoreListResult(
    var info: List<Store>? = arrayListOf(),

    @SerialName("page_no")
    var pageNo: Int? = null,

    var limit: Int? = null,

    @SerialName("servertime_utc")
    var serverTime: String? = null,

    var msg: String? = null,

    @SerialName("status_code")
    var statusCode: Int = 0
)
