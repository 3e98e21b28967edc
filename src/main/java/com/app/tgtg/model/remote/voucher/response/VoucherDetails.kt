/*
 * Voucher details decoded from JSON that also implement Parcelable by hand. writeToParcel flattens
 * the fields into a Parcel, and Creator rebuilds them by reading in the same order, so the two
 * methods must always change together. Enums travel as their names. The optional price goes
 * through Price's own parcel code, behind a presence flag. CREATOR is a static field so the
 * Android runtime can find it when unparcelling.
 */
package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.VoucherState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Everything the voucher screen shows about one voucher. filterType says whether the voucher is
 * limited to, or excluded from, a list of stores.
 */
@Serializable
data class VoucherDetails(
    var id: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var state: VoucherState? = null,
    @SerialName("short_description")
    var shortDescription: String? = null,
    @SerialName("items_left")
    var itemsLeft: Int = 0,
    @SerialName("max_item_price")
    var maxItemPrice: Price? = null,
    @SerialName("valid_from")
    var validFrom: String? = null,
    @SerialName("valid_to")
    var validTo: String? = null,
    @SerialName("terms_link")
    var termsLink: String? = null,
    @SerialName("country_id")
    var countryId: String? = null,
    @SerialName("filter_type")
    var filterType: FilterType = FilterType.NONE
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go in constructor order; the price is written inline behind a 0/1 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        // A null state is written as a null string and read back as null. Any name that is not in
        // VoucherState makes valueOf throw when the parcel is read.
        parcel.writeString(state?.name)
        parcel.writeString(shortDescription)
        parcel.writeInt(itemsLeft)
        // The 0/1 flag lets createFromParcel tell whether price data follows. With a null price,
        // the next value in the parcel is simply validFrom.
        if (maxItemPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxItemPrice!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(termsLink)
        parcel.writeString(countryId)
        // filterType cannot be null, so a name is always written here; the reader relies on that
        // with !!.
        parcel.writeString(filterType.name)
    }

    class Creator : Parcelable.Creator<VoucherDetails> {
        /**
         * Each argument reads in writeToParcel's order. Adding, removing or reordering a field on
         * one side only shifts every later read onto the wrong value.
         */
        override fun createFromParcel(parcel: Parcel): VoucherDetails = VoucherDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { VoucherState.valueOf(it) },
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            FilterType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<VoucherDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherDetails> = Creator()
    }
}
