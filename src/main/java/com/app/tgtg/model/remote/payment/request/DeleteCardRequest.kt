/*
 * Holds the three fields of a card-deletion request, serialized to JSON under snake_case keys and
 * passed between Android components as a Parcelable.
 */
package com.app.tgtg.model.remote.payment.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key for cardIdentifier is provider_token, not a name derived from the property.
 */
@Serializable
data class DeleteCardRequest(
    @SerialName("payment_provider")
    val paymentProvider: String?,
    @SerialName("provider_token")
    val cardIdentifier: String?,
    @SerialName("user_id")
    val userId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in declaration order; createFromParcel reads them in this same order, so
     * reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentProvider)
        parcel.writeString(cardIdentifier)
        parcel.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteCardRequest> = Creator()
    }

    class Creator : Parcelable.Creator<DeleteCardRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteCardRequest {
            // Nulls written earlier come back as null, which the nullable fields accept.
            return DeleteCardRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeleteCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
