/*
 * Wraps one Order so it can be serialized and passed as an Android Parcelable.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderResult(var order: Order) : Parcelable
