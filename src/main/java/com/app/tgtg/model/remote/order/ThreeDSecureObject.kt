/*
 * Holds a payment id, a payload and an optional PaymentProvider, serializable with
 * kotlinx.serialization and passable as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order: two strings, an int flag, then the provider name only when the
 * flag is 1.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable

import com.app.tgtg.model.remote.order.response.PaymentProvider

import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSecureObject(
    val paymentId: String?,
    val payload: String?,
    val provider: PaymentProvider?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(payload)
        // A null provider writes flag 0 and no name; otherwise flag 1 is followed by the enum
        // constant name.
        provider.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSecureObject> = Creator()
    }

    class Creator : Parcelable.Creator<ThreeDSecureObject> {
        override fun createFromParcel(parcel: Parcel): ThreeDSecureObject {
            // PaymentProvider.valueOf throws if the stored name matches no constant.
            return ThreeDSecureObject(
                paymentId = parcel.readString(),
                payload = parcel.readString(),
                provider = if (parcel.readInt() == 0) null else PaymentProvider.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ThreeDSecureObject?> {
            return arrayOfNulls(size)
        }
    }
}
