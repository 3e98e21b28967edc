/*
 * Pairs a payment provider name with its authorization payload, so the request can be serialized
 * and passed between Android components as a Parcelable.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AdditionalAuthRequest(
  @SerialName("payment_provider")
  val paymentProvider: String,
  val payload: AuthorizationPayload
) : Parcelable
