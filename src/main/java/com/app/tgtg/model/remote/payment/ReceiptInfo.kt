/*
 * Holds one purchase receipt decoded from JSON by kotlinx.serialization, and copies it into an
 * Android Parcel and back by hand. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, or every later read picks up the wrong value.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case names; every property has a default, so a missing key decodes to 0,
 * false or null.
 */
@Serializable
data class ReceiptInfo(
    @SerialName("co2_info_id") var co2Info: Int = 0,
    @SerialName("item_id") var itemId: Int = 0,
    @SerialName("item_price") var itemPrice: Price? = null,
    @SerialName("items_count") var itemCount: Int = 0,
    @SerialName("receipt_id") var receiptId: String? = null,
    @SerialName("redeemed_at") var redeemedAt: String? = null,
    @SerialName("refunded") var refunded: Boolean = false,
    @SerialName("state") var state: String? = null,
    @SerialName("store_id") var businessId: Int = 0,
    @SerialName("time_of_purchase") var timeOfPurchase: String? = null,
    @SerialName("total_price") var totalPrice: Price? = null,
    @SerialName("user_id") var userId: Int = 0,
    @SerialName("reference_id") var referenceId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(co2Info)
        dest.writeInt(itemId)
        // An int flag precedes the nested Price, 0 for absent and 1 for present, so the reader
        // knows whether Price data follows.
        if (itemPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemPrice?.writeToParcel(dest, flags)
        }
        dest.writeInt(itemCount)
        dest.writeString(receiptId)
        dest.writeString(redeemedAt)
        // The Boolean travels as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (refunded) 1 else 0)
        dest.writeString(state)
        dest.writeInt(businessId)
        dest.writeString(timeOfPurchase)
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalPrice?.writeToParcel(dest, flags)
        }
        dest.writeInt(userId)
        dest.writeString(referenceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptInfo> = object : Parcelable.Creator<ReceiptInfo> {
            // Positional arguments follow the constructor order, which matches the write order;
            // for example, the third read is the itemPrice flag, and a 1 there makes Price.CREATOR
            // consume the Price's own fields next.
            override fun createFromParcel(source: Parcel): ReceiptInfo = ReceiptInfo(
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else Price.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readInt(),
                source.readString(),
                if (source.readInt() != 0) Price.CREATOR.createFromParcel(source) else null,
                source.readInt(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<ReceiptInfo?> = arrayOfNulls(size)
        }
    }
}
