package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable for the API and Parcelable for passing between screens; a missing attachment_url
 * decodes as null.
 */
@Serializable
@Parcelize
data class AdditionalItemProperties(
    /**
     * The URL of the attachment for the item.
     */
    @SerialName("attachment_url")
    val attachmentUrl: String? = null,
) : Parcelable
