/*
 * Paging parameters for an item request: page number, page size and a next year/month pair,
 * serialized under snake_case keys and parcelable for Android use.
 */
package com.app.tgtg.model.remote.item.requests

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if size is missing from input.
 */
@Serializable
@Parcelize
class Paging(var page: Int? = null,
             @Required var size: Int = 20,
             @SerialName("next_page_year") var nextPageYear: Int? = null,
             @SerialName("next_page_month") var nextPageMonth: Int? = null): Parcelable
