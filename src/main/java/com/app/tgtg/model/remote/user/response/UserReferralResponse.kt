/*
 * Holds a user's referral summary: the unused referral count, the coupons, an acceptance state and
 * a share-by date string. toJson encodes with the default Json instance, and fromJson decodes with
 * a lenient one. In the parcel, the count comes first, then the coupon list size, then each coupon
 * written inline, then the two nullable strings. Creator reads them back in that same order.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserReferralResponse(
    @SerialName("unused_referrals") var userReferralUnusedCoupons: Int,
    @SerialName("user_referral_coupon_responses") var userReferralCoupons: MutableList<UserReferralCoupon> = ArrayList(),
    @SerialName("user_referral_acceptance_state") var userReferralAcceptanceState: String? = null,
    @SerialName("share_by_date_utc") var userReferralShareByDateUtc: String? = null
) : Parcelable {

    /**
     * With the default Json settings, properties still equal to their defaults are left out of the
     * output, such as an empty coupon list or null strings.
     */
    fun toJson() = Json.encodeToString(serializer(), this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userReferralUnusedCoupons)
        // The size goes before the coupons so Creator knows how many to read back; a size of 2
        // means two coupon records follow.
        parcel.writeInt(userReferralCoupons.size)
        userReferralCoupons.forEach { it.writeToParcel(parcel, flags) }
        // writeString accepts null, and readString returns null for it, so both nullable strings
        // round-trip without a flag.
        parcel.writeString(userReferralAcceptanceState)
        parcel.writeString(userReferralShareByDateUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserReferralResponse> = Creator()

        // Lenient parser used only for reading: unknown keys are skipped
        private val json = Json {
            ignoreUnknownKeys = true
        }

        @JvmStatic
        fun fromJson(s: String) =
            json.decodeFromString(serializer(), s)
    }

    class Creator : Parcelable.Creator<UserReferralResponse> {
        override fun createFromParcel(parcel: Parcel): UserReferralResponse {
            return UserReferralResponse(
                parcel.readInt(),
                ArrayList<UserReferralCoupon>().apply {
                    // Each coupon is read with UserReferralCoupon's own Creator, which matches the
                    // inline layout writeToParcel produced.
                    repeat(parcel.readInt()) {
                        add(UserReferralCoupon.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserReferralResponse?> {
            return arrayOfNulls(size)
        }
    }
}
