/*
 * Payment token parsed from JSON, also Parcelable.
 */
package com.app.tgtg.model.remote.payment.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class BrainTreeToken(
    @SerialName("token")
    val token: String? = null
) : Parcelable
